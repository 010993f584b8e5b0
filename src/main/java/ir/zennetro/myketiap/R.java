package ir.zennetro.myketiap;

public final class R {
}
