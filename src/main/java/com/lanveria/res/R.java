package com.lanveria.res;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int cover_btn=0x7f060006;
        public static final int level_text=0x7f060008;
        public static final int level_text_marginLeft=0x7f060007;
        public static final int level_title=0x7f060009;
        public static final int newgame_gameview_height=0x7f060004;
        public static final int newgame_gameview_marginBottom=0x7f060003;
        public static final int newgame_gameview_marginTop=0x7f060002;
        public static final int newgame_title=0x7f060000;
        public static final int newgame_titlemarginLeft=0x7f060001;
        public static final int select_btn=0x7f060005;
    }
    public static final class drawable {
        public static final int bg1=0x7f020000;
        public static final int bridcircle=0x7f020001;
        public static final int bubbleshooter=0x7f020002;
        public static final int button_moregames=0x7f020003;
        public static final int ceramics=0x7f020004;
        public static final int flyfish=0x7f020005;
        public static final int guaiwulinkup=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int jumptiger=0x7f020008;
        public static final int logo_1=0x7f020009;
        public static final int menu_bar=0x7f02000a;
        public static final int menu_bar_on=0x7f02000b;
        public static final int pangshen=0x7f02000c;
        public static final int starlinght=0x7f02000d;
    }
    public static final class id {
        public static final int butten=0x7f070008;
        public static final int exti=0x7f070004;
        public static final int game_play=0x7f070001;
        public static final int img=0x7f070005;
        public static final int info=0x7f070007;
        public static final int logo=0x7f070000;
        public static final int more=0x7f070003;
        public static final int reset=0x7f070002;
        public static final int title=0x7f070006;
    }
    public static final class layout {
        public static final int gamemenu=0x7f030000;
        public static final int listitem=0x7f030001;
        public static final int menu_bar_bg=0x7f030002;
        public static final int ui_mainmenu=0x7f030003;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
    public static final class style {
        public static final int help_info_style=0x7f050005;
        public static final int help_label_style=0x7f050004;
        public static final int menu_bar_style=0x7f050000;
        public static final int pkg_bar_style=0x7f050001;
        public static final int pkg_bar_text_style=0x7f050002;
        public static final int title_style=0x7f050003;
    }
}
