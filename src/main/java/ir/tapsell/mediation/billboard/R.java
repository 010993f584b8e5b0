package ir.tapsell.mediation.billboard;

public final class R
{
    public static final class drawable
    {
        public static int _tpsl_ic_chevron_left = 0x7f08002b;
        public static int _tpsl_ic_circle = 0x7f08002c;
        public static int _tpsl_ic_dismiss = 0x7f08002d;
        public static int _tpsl_ic_drag = 0x7f08002e;
        public static int _tpsl_ic_speaker_off = 0x7f08002f;
        public static int _tpsl_ic_speaker_on = 0x7f080030;
        public static int _tpsl_ic_star = 0x7f080031;
    }
    
    public static final class id
    {
        public static int billboard_player_content_frame = 0x7f0a0067;
        public static int billboard_player_shutter = 0x7f0a0068;
    }
    
    public static final class layout
    {
        public static int player_view = 0x7f0d02cf;
    }
}
