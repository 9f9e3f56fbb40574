package com.privabex.beerbrands;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int green=0x7f040000;
    }
    public static final class drawable {
        public static final int all_beers_tab=0x7f020000;
        public static final int beer_style_tab=0x7f020001;
        public static final int button_background=0x7f020002;
        public static final int check_box=0x7f020003;
        public static final int checkmark_off=0x7f020004;
        public static final int checkmark_on=0x7f020005;
        public static final int favorite=0x7f020006;
        public static final int favorites_tab=0x7f020007;
        public static final int green_rounded_background=0x7f020008;
        public static final int header_background=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int random_beer_tab=0x7f02000b;
        public static final int splash=0x7f02000c;
        public static final int star=0x7f02000d;
        public static final int tab_bar_item_background=0x7f02000e;
        public static final int tabitem_favorite=0x7f02000f;
        public static final int tabitem_unfavorite=0x7f020010;
        public static final int white_rounded_background=0x7f020011;
    }
    public static final class id {
        public static final int abv=0x7f07000e;
        public static final int abw=0x7f07000f;
        public static final int beer_brewery=0x7f070018;
        public static final int beer_name=0x7f070017;
        public static final int beer_style=0x7f070019;
        public static final int bestServed=0x7f070011;
        public static final int brewery=0x7f070007;
        public static final int brewery_type=0x7f070008;
        public static final int container=0x7f070009;
        public static final int country=0x7f070006;
        public static final int email=0x7f070012;
        public static final int favorite_button=0x7f070002;
        public static final int favorite_image=0x7f070016;
        public static final int fermentation=0x7f07000c;
        public static final int filter_edit=0x7f070014;
        public static final int g_ads=0x7f07001e;
        public static final int glass=0x7f07000a;
        public static final int headered_content=0x7f070003;
        public static final int headered_header=0x7f070000;
        public static final int list=0x7f070015;
        public static final int list_header=0x7f070013;
        public static final int name=0x7f070004;
        public static final int navigation_back=0x7f070001;
        public static final int pasteurized=0x7f07000d;
        public static final int style=0x7f070005;
        public static final int tab_icon=0x7f07001b;
        public static final int tab_indicator=0x7f07001a;
        public static final int tab_title=0x7f07001c;
        public static final int tabset_content=0x7f07001f;
        public static final int tabset_header=0x7f07001d;
        public static final int tabset_indicators=0x7f070020;
        public static final int temp=0x7f07000b;
        public static final int year=0x7f070010;
    }
    public static final class layout {
        public static final int beer_info=0x7f030000;
        public static final int beer_list=0x7f030001;
        public static final int beer_row=0x7f030002;
        public static final int beer_style_list=0x7f030003;
        public static final int beer_style_row=0x7f030004;
        public static final int food_relation_row=0x7f030005;
        public static final int headered_dummy=0x7f030006;
        public static final int splash=0x7f030007;
        public static final int tab_indicator=0x7f030008;
        public static final int tabset_with_header=0x7f030009;
    }
    public static final class string {
        public static final int all_beers_tab=0x7f050003;
        public static final int app_name=0x7f050001;
        public static final int bDetails_header=0x7f050007;
        public static final int bInfo_header=0x7f050006;
        public static final int beer_style_tab=0x7f050004;
        public static final int bestServed_header=0x7f050008;
        public static final int brewery_label=0x7f05000a;
        public static final int brewery_type_label=0x7f05000b;
        public static final int container_label=0x7f05000c;
        public static final int email_label=0x7f050009;
        public static final int favorite_tab=0x7f050002;
        public static final int fermentation_label=0x7f05000f;
        public static final int glass_label=0x7f05000d;
        public static final int hello=0x7f050000;
        public static final int pasteurized_label=0x7f050010;
        public static final int random_beer_tab=0x7f050005;
        public static final int temp_label=0x7f05000e;
        public static final int year_label=0x7f050013;
        public static final int abv_label=0x7f050011;
        public static final int abw_label=0x7f050012;
        public static final int beer_style_header=0x7f050014;
    }
    public static final class style {
        public static final int BB=0x7f060000;
        public static final int BB_tabset=0x7f060001;
        public static final int BB_tabset_header=0x7f060002;
        public static final int BB_tabset_header_text=0x7f060003;
        public static final int BB_tabset_content=0x7f060004;
        public static final int BB_tab=0x7f060005;
        public static final int BB_tab_text=0x7f060006;
        public static final int BB_info=0x7f060007;
        public static final int BB_info_label=0x7f060008;
        public static final int BB_info_content=0x7f060009;
        public static final int BB_info_checkbox=0x7f06000a;
        public static final int BB_beerlist=0x7f06000b;
        public static final int BB_beerlist_item=0x7f06000c;
        public static final int BB_beerlist_item_label=0x7f06000d;
        public static final int BB_beerlist_item_desk=0x7f06000e;
        public static final int BB_beerstylelist=0x7f06000f;
        public static final int BB_Theme=0x7f060010;
    }
}
