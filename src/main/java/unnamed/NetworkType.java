package unnamed;

// The device's connection as NetworkTypeResolver sees it.
public enum NetworkType {
    Wifi,
    Mobile,
    VPN,
    Ethernet,
    Unknown,
    NotConnected
}
