package io.github.valvavik.cutedialog;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131034171;
        public static int cute_dialog_main = 2131034229;
        public static int cute_dialog_text = 2131034230;
        public static int white = 2131035039;

        private color() {
        }
    }

    public static final class drawable {
        public static int cute_dialog_close_icon = 2131165410;
        public static int ic_emoji = 2131165513;

        private drawable() {
        }
    }

    public static final class id {
        public static int button_holder = 2131296521;
        public static int close_icon = 2131296646;
        public static int desc_text = 2131296684;
        public static int header_holder = 2131296924;
        public static int main_animation = 2131297161;
        public static int main_icon = 2131297162;
        public static int main_image = 2131297163;
        public static int negative_button = 2131297246;
        public static int negative_text = 2131297247;
        public static int padding1 = 2131297278;
        public static int padding2 = 2131297279;
        public static int padding3 = 2131297280;
        public static int padding4 = 2131297281;
        public static int padding5 = 2131297282;
        public static int padding6 = 2131297283;
        public static int positive_button = 2131297314;
        public static int positive_text = 2131297315;
        public static int title_text = 2131297602;
        public static int whole_card = 2131297891;

        private id() {
        }
    }

    public static final class layout {
        public static int cute_dialog_main_layout = 2131493004;

        private layout() {
        }
    }

    public static final class string {
        public static int demo_des = 2131820839;
        public static int demo_negative_text = 2131820840;
        public static int demo_positive_text = 2131820841;
        public static int demo_title = 2131820842;

        private string() {
        }
    }
}
