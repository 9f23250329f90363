package app.rs9.myteam11;

public final class R {
    private R() {}

    public static final class color {
        public static int splash_bg = 0x7f030008;
        public static int splash_accent = 0x7f030007;
        public static int icon_bg = 0x7f030004;
        public static int top_bar = 0x7f030009;

        private color() {}
    }

    public static final class bool {
        public static int light_status   = 0x7f020000;
        public static int logo_wide      = 0x7f020001;

        private bool() {}
    }

    public static final class string {
        public static int cta_url      = 0x7f0a000a;
        public static int splash_motion= 0x7f0a000d;
        public static int offline      = 0x7f0a000b;
        public static int retry        = 0x7f0a000c;
        public static int age          = 0x7f0a0000;
        public static int app_name     = 0x7f0a0002;

        private string() {}
    }

    public static final class drawable {
        public static int brand_logo             = 0x7f050000;
        public static int play_triangle          = 0x7f050015;
        public static int ic_launcher_foreground = 0x7f050007;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f090000;
        public static int ic_launcher_round = 0x7f090001;

        private mipmap() {}
    }

    public static final class layout {
        public static int activity_main = 0x7f080000;

        private layout() {}
    }

    public static final class id {
        public static int root    = 0x7f06003f;
        public static int web     = 0x7f060056;
        public static int splash  = 0x7f060040;
        public static int logo    = 0x7f060035;
        public static int accent  = 0x7f060000;
        public static int message = 0x7f060036;
        public static int retry   = 0x7f06003c;
        public static int age     = 0x7f060027;

        private id() {}
    }

    public static final class style {
        public static int Theme_Shell = 0x7f0b0005;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 0x7f0d0000;

        private xml() {}
    }
}
