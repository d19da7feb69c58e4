package com.ixderia.sdk.brp.proxy;

public final class R {
    public static final class anim {
        public static final int sg_load_animation=0x7f010005;
    }
    public static final class attr {
        public static final int layoutManager=0x7f030006;
        public static final int reverseLayout=0x7f030014;
        public static final int spanCount=0x7f030018;
        public static final int stackFromEnd=0x7f030019;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f06000f;
        public static final int item_touch_helper_swipe_escape_max_velocity=0x7f060010;
        public static final int item_touch_helper_swipe_escape_velocity=0x7f060011;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f07021e;
        public static final int sg_loading_dialog_img=0x7f0702cc;
        public static final int splash_img=0x7f0702d0;
    }
    public static final class id {
        public static final int item_touch_helper_previous_elevation=0x7f0801d0;
        public static final int sg_loading_dialog_img=0x7f080251;
        public static final int sg_loading_dialog_tipTextView=0x7f080252;
        public static final int sg_loading_dialog_view=0x7f080253;
        public static final int welcome=0x7f0802b8;
    }
    public static final class layout {
        public static final int sg_loading_dialog=0x7f0a00b8;
        public static final int sg_splash=0x7f0a00b9;
    }
    public static final class string {
        public static final int action_settings=0x7f0e0002;
        public static final int app_name=0x7f0e0005;
        public static final int hello_world=0x7f0e03f4;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0f0001;
        public static final int AppTheme=0x7f0f0002;
        public static final int sg_and_loading_dialog=0x7f0f0042;
    }
    public static final class styleable {
        public static final int[] RecyclerView={
                0x010100c4, 0x010100f1, 0x7f030006, 0x7f030014,
                0x7f030018, 0x7f030019
        };
        public static final int RecyclerView_android_orientation=0;
        public static final int RecyclerView_android_descendantFocusability=1;
        public static final int RecyclerView_layoutManager=2;
        public static final int RecyclerView_reverseLayout=3;
        public static final int RecyclerView_spanCount=4;
        public static final int RecyclerView_stackFromEnd=5;
    }
}
