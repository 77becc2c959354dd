package com.cyranor.cameralibrary;

public final class R {
  private R() {}

  public static final class array {
    public static final int preview_beauty=0x7f030003;

    public static final int preview_makeup=0x7f030004;

    public static final int record_speed_texts=0x7f030005;
    private array() {}
  }

  public static final class attr {
    public static final int bg_color=0x7f040069;

    public static final int circleColor=0x7f0400c3;

    public static final int circleStrokeWidthMax=0x7f0400c5;

    public static final int circleStrokeWidthMin=0x7f0400c6;

    public static final int configBackgroundColor=0x7f040118;

    public static final int configRadius=0x7f040119;

    public static final int content_color=0x7f040134;

    public static final int divider_color=0x7f040191;

    public static final int divider_width=0x7f040192;

    public static final int icon_src=0x7f04024b;

    public static final int radius=0x7f040412;

    public static final int rectCorner=0x7f04041b;

    public static final int rectWidthMax=0x7f04041d;

    public static final int rectWidthMin=0x7f04041e;

    public static final int strokeColor=0x7f040514;

    public static final int text=0x7f04055e;
    private attr() {}
  }

  public static final class color {
    public static final int _333333=0x7f060001;

    public static final int _3D7EFF=0x7f060002;

    public static final int _C7C8C8=0x7f06000a;

    public static final int app_color=0x7f060031;

    public static final int bg_checkbox_textcolor=0x7f06003e;

    public static final int clr1=0x7f06005e;

    public static final int clr10=0x7f06005f;

    public static final int clr2=0x7f060060;

    public static final int clr3=0x7f060061;

    public static final int clr4=0x7f060062;

    public static final int clr5=0x7f060063;

    public static final int clr6=0x7f060064;

    public static final int clr7=0x7f060065;

    public static final int clr8=0x7f060066;

    public static final int clr9=0x7f060067;

    public static final int color151515=0x7f060068;

    public static final int color919191=0x7f06006a;

    public static final int color999999=0x7f06006b;

    public static final int effect_content_background=0x7f0600ba;

    public static final int effect_title_background=0x7f0600bb;

    public static final int partline=0x7f0602b1;

    public static final int popup_background=0x7f0602b5;

    public static final int popup_text_color=0x7f0602b6;

    public static final int popup_text_normal=0x7f0602b7;

    public static final int record_red=0x7f0602c5;

    public static final int record_stroke_red=0x7f0602c6;

    public static final int shutter_blue=0x7f0602db;

    public static final int shutter_gray_dark=0x7f0602dc;

    public static final int shutter_gray_light=0x7f0602dd;

    public static final int shutter_green=0x7f0602de;

    public static final int text_color_selector=0x7f060300;

    public static final int theme_color=0x7f06030e;

    public static final int third_color=0x7f06030f;

    public static final int video_window_background=0x7f06032a;
    private color() {}
  }

  public static final class dimen {
    public static final int bottom_gallery_layout_height=0x7f070056;

    public static final int bottom_layout_margin=0x7f070057;

    public static final int button_margin_horizontal=0x7f070059;

    public static final int button_preview_margin=0x7f07005a;

    public static final int button_preview_width_height=0x7f07005b;

    public static final int camera_tab_height=0x7f07005f;

    public static final int compare_margin_bottom=0x7f070066;

    public static final int compare_margin_end=0x7f070067;

    public static final int compare_size=0x7f070068;

    public static final int dp1=0x7f0700a6;

    public static final int dp10=0x7f0700a7;

    public static final int dp100=0x7f0700a8;

    public static final int dp11=0x7f0700a9;

    public static final int dp12=0x7f0700aa;

    public static final int dp13=0x7f0700ab;

    public static final int dp14=0x7f0700ac;

    public static final int dp15=0x7f0700ad;

    public static final int dp16=0x7f0700ae;

    public static final int dp17=0x7f0700af;

    public static final int dp18=0x7f0700b0;

    public static final int dp19=0x7f0700b1;

    public static final int dp2=0x7f0700b2;

    public static final int dp20=0x7f0700b3;

    public static final int dp21=0x7f0700b4;

    public static final int dp22=0x7f0700b5;

    public static final int dp23=0x7f0700b6;

    public static final int dp24=0x7f0700b7;

    public static final int dp25=0x7f0700b8;

    public static final int dp26=0x7f0700b9;

    public static final int dp27=0x7f0700ba;

    public static final int dp28=0x7f0700bb;

    public static final int dp29=0x7f0700bc;

    public static final int dp3=0x7f0700bd;

    public static final int dp30=0x7f0700be;

    public static final int dp31=0x7f0700bf;

    public static final int dp32=0x7f0700c0;

    public static final int dp33=0x7f0700c1;

    public static final int dp34=0x7f0700c2;

    public static final int dp35=0x7f0700c3;

    public static final int dp36=0x7f0700c4;

    public static final int dp37=0x7f0700c5;

    public static final int dp38=0x7f0700c6;

    public static final int dp39=0x7f0700c7;

    public static final int dp4=0x7f0700c8;

    public static final int dp40=0x7f0700c9;

    public static final int dp41=0x7f0700ca;

    public static final int dp42=0x7f0700cb;

    public static final int dp43=0x7f0700cc;

    public static final int dp44=0x7f0700cd;

    public static final int dp45=0x7f0700ce;

    public static final int dp46=0x7f0700cf;

    public static final int dp47=0x7f0700d0;

    public static final int dp48=0x7f0700d1;

    public static final int dp49=0x7f0700d2;

    public static final int dp5=0x7f0700d3;

    public static final int dp50=0x7f0700d4;

    public static final int dp51=0x7f0700d5;

    public static final int dp52=0x7f0700d6;

    public static final int dp53=0x7f0700d7;

    public static final int dp54=0x7f0700d8;

    public static final int dp55=0x7f0700d9;

    public static final int dp56=0x7f0700da;

    public static final int dp57=0x7f0700db;

    public static final int dp58=0x7f0700dc;

    public static final int dp59=0x7f0700dd;

    public static final int dp6=0x7f0700de;

    public static final int dp60=0x7f0700df;

    public static final int dp61=0x7f0700e0;

    public static final int dp62=0x7f0700e1;

    public static final int dp63=0x7f0700e2;

    public static final int dp64=0x7f0700e3;

    public static final int dp65=0x7f0700e4;

    public static final int dp66=0x7f0700e5;

    public static final int dp67=0x7f0700e6;

    public static final int dp68=0x7f0700e7;

    public static final int dp69=0x7f0700e8;

    public static final int dp7=0x7f0700e9;

    public static final int dp70=0x7f0700ea;

    public static final int dp71=0x7f0700eb;

    public static final int dp72=0x7f0700ec;

    public static final int dp73=0x7f0700ed;

    public static final int dp74=0x7f0700ee;

    public static final int dp75=0x7f0700ef;

    public static final int dp76=0x7f0700f0;

    public static final int dp77=0x7f0700f1;

    public static final int dp78=0x7f0700f2;

    public static final int dp79=0x7f0700f3;

    public static final int dp8=0x7f0700f4;

    public static final int dp80=0x7f0700f5;

    public static final int dp81=0x7f0700f6;

    public static final int dp82=0x7f0700f7;

    public static final int dp83=0x7f0700f8;

    public static final int dp84=0x7f0700f9;

    public static final int dp85=0x7f0700fa;

    public static final int dp86=0x7f0700fb;

    public static final int dp87=0x7f0700fc;

    public static final int dp88=0x7f0700fd;

    public static final int dp89=0x7f0700fe;

    public static final int dp9=0x7f0700ff;

    public static final int dp90=0x7f070100;

    public static final int dp91=0x7f070101;

    public static final int dp92=0x7f070102;

    public static final int dp93=0x7f070103;

    public static final int dp94=0x7f070104;

    public static final int dp95=0x7f070105;

    public static final int dp96=0x7f070106;

    public static final int dp97=0x7f070107;

    public static final int dp98=0x7f070108;

    public static final int dp99=0x7f070109;

    public static final int dp_12=0x7f07010f;

    public static final int dp_15=0x7f070110;

    public static final int dp_2=0x7f070115;

    public static final int dp_20=0x7f070116;

    public static final int dp_24=0x7f070119;

    public static final int dp_26=0x7f07011b;

    public static final int dp_280=0x7f07011e;

    public static final int dp_3=0x7f07011f;

    public static final int dp_30=0x7f070120;

    public static final int dp_36=0x7f070122;

    public static final int dp_5=0x7f070126;

    public static final int dp_8=0x7f07012b;

    public static final int fps_margin=0x7f070154;

    public static final int fps_margin_top=0x7f070155;

    public static final int preview_album_size=0x7f070308;

    public static final int preview_effect_reset_margin=0x7f070309;

    public static final int preview_item_size=0x7f07030a;

    public static final int preview_sticker_size=0x7f07030b;

    public static final int record_width_height_normal=0x7f07030c;

    public static final int record_width_height_small=0x7f07030d;

    public static final int setting_image_size=0x7f070311;

    public static final int setting_margin=0x7f070312;

    public static final int setting_padding=0x7f070313;

    public static final int setting_page_margin_end=0x7f070314;

    public static final int setting_page_margin_start=0x7f070315;

    public static final int setting_page_margin_top=0x7f070316;

    public static final int setting_split_height=0x7f070317;

    public static final int sp_12=0x7f07031b;

    public static final int sp_15=0x7f07031e;

    public static final int sp_16=0x7f07031f;

    public static final int switch_min_width=0x7f07032b;

    public static final int top_button_margin=0x7f070341;

    public static final int top_button_width_height=0x7f070342;
    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_bottom_fragment=0x7f080249;

    public static final int bg_btn_media=0x7f08024b;

    public static final int bg_camera_del=0x7f08024c;

    public static final int bg_checkbox=0x7f08024d;

    public static final int bg_config_bt_4dp=0x7f08024f;

    public static final int bg_config_bt_7dp=0x7f080250;

    public static final int bg_effect_type=0x7f080259;

    public static final int bg_open_window_vip_tip=0x7f08025d;

    public static final int bg_permission_top=0x7f08025e;

    public static final int bg_progress_point=0x7f08025f;

    public static final int bg_record_speed=0x7f080260;

    public static final int bg_record_speed_select=0x7f080261;

    public static final int bg_right_dialogs_select=0x7f080264;

    public static final int bg_seek_bar=0x7f080265;

    public static final int bg_seek_bar_eff=0x7f080266;

    public static final int bg_tab_indicator=0x7f080269;

    public static final int bg_tele_button_blue_25dp=0x7f08026a;

    public static final int bg_toast_custom=0x7f080270;

    public static final int bg_tool_open_vip_bt=0x7f080272;

    public static final int bg_tools_vip=0x7f080273;

    public static final int bg_upgrade_bottom=0x7f080275;

    public static final int bg_upgrade_bottom_lan=0x7f080276;

    public static final int bg_upgrade_preview_bottom=0x7f080277;

    public static final int bg_window=0x7f08027c;

    public static final int bg_window_time_down=0x7f08027d;

    public static final int bg_window_time_down_camera=0x7f08027e;

    public static final int ic_back=0x7f080328;

    public static final int ic_camera_blur_normal=0x7f080329;

    public static final int ic_camera_blur_selected=0x7f08032a;

    public static final int ic_camera_compare_normal=0x7f08032b;

    public static final int ic_camera_compare_pressed=0x7f08032c;

    public static final int ic_camera_effect_dark=0x7f08032d;

    public static final int ic_camera_effect_light=0x7f08032e;

    public static final int ic_camera_effect_selected=0x7f08032f;

    public static final int ic_camera_flash_off=0x7f080330;

    public static final int ic_camera_flash_on=0x7f080331;

    public static final int ic_camera_gallery_dark=0x7f080332;

    public static final int ic_camera_gallery_foreground_dark=0x7f080333;

    public static final int ic_camera_gallery_foreground_light=0x7f080334;

    public static final int ic_camera_gallery_holder_dark=0x7f080335;

    public static final int ic_camera_gallery_holder_light=0x7f080336;

    public static final int ic_camera_gallery_light=0x7f080337;

    public static final int ic_camera_music=0x7f080338;

    public static final int ic_camera_preview_close=0x7f080339;

    public static final int ic_camera_ratio_11_dark=0x7f08033a;

    public static final int ic_camera_ratio_11_light=0x7f08033b;

    public static final int ic_camera_ratio_34_dark=0x7f08033c;

    public static final int ic_camera_ratio_34_light=0x7f08033d;

    public static final int ic_camera_ratio_916_dark=0x7f08033e;

    public static final int ic_camera_ratio_916_light=0x7f08033f;

    public static final int ic_camera_ratio_full_dark=0x7f080340;

    public static final int ic_camera_ratio_full_light=0x7f080341;

    public static final int ic_camera_record_delete=0x7f080342;

    public static final int ic_camera_record_done=0x7f080343;

    public static final int ic_camera_setting=0x7f080344;

    public static final int ic_camera_setting_more_dark=0x7f080345;

    public static final int ic_camera_setting_more_light=0x7f080346;

    public static final int ic_camera_sticker_dark=0x7f080347;

    public static final int ic_camera_sticker_light=0x7f080348;

    public static final int ic_camera_switch_camera_dark=0x7f080349;

    public static final int ic_camera_switch_camera_light=0x7f08034a;

    public static final int ic_camera_thumbnail_placeholder=0x7f08034b;

    public static final int ic_camera_vignette_normal=0x7f08034c;

    public static final int ic_camera_vignette_selected=0x7f08034d;

    public static final int ic_preview_none=0x7f08035c;

    public static final int ic_settings_arrow_right=0x7f08035d;

    public static final int icon_camera_bl=0x7f08035e;

    public static final int icon_camera_del=0x7f08035f;

    public static final int icon_camera_my=0x7f080360;

    public static final int icon_camera_pause=0x7f080361;

    public static final int icon_camera_start=0x7f080362;

    public static final int icon_camera_switch=0x7f080363;

    public static final int icon_mb=0x7f080365;

    public static final int icon_mp=0x7f080366;

    public static final int icon_plant_rotate=0x7f080367;

    public static final int icon_plant_scale=0x7f080368;

    public static final int icon_plant_setting=0x7f080369;

    public static final int icon_plant_start=0x7f08036a;

    public static final int icon_preview_bg=0x7f08036b;

    public static final int icon_select_dialogs=0x7f08036c;

    public static final int icon_tele_menu_a=0x7f08036d;

    public static final int icon_tele_menu_b=0x7f08036e;

    public static final int icon_tele_menu_c=0x7f08036f;

    public static final int icon_tele_menu_d=0x7f080370;

    public static final int icon_video_16_9=0x7f080371;

    public static final int icon_video_1_1=0x7f080372;

    public static final int icon_video_3_4=0x7f080373;

    public static final int icon_video_4_3=0x7f080374;

    public static final int icon_video_9_16=0x7f080375;

    public static final int icon_video_play=0x7f080376;

    public static final int item_button_8dp=0x7f08037a;

    public static final int item_button_blue_23dp=0x7f08037b;

    public static final int item_button_blue_7dp=0x7f08037c;

    public static final int item_button_edite=0x7f08037d;

    public static final int item_button_gray_23dp=0x7f08037e;

    public static final int item_button_r_6dp=0x7f08037f;

    public static final int item_edit_8dp=0x7f080380;

    public static final int item_select_dialogs=0x7f080381;

    public static final int logo=0x7f080385;

    public static final int video_focus=0x7f0806f5;
    private drawable() {}
  }

  public static final class id {
    public static final int preview_gallery_foreground=0x7f0a0576;

    public static final int preview_gallery_holder=0x7f0a0577;
    private id() {}
  }

  public static final class mipmap {
    public static final int ic_ai_del=0x7f0f00b4;

    public static final int icon_back_right=0x7f0f0204;

    public static final int icon_blibli=0x7f0f0206;

    public static final int icon_camera_close=0x7f0f0207;

    public static final int icon_config_zuanshi=0x7f0f0229;

    public static final int icon_douyin=0x7f0f0241;

    public static final int icon_float_wind_click_tip=0x7f0f024a;

    public static final int icon_kuaishou=0x7f0f0283;

    public static final int icon_rotat_right=0x7f0f02d3;

    public static final int icon_rtate=0x7f0f02d4;

    public static final int icon_switch_dialogs=0x7f0f02df;

    public static final int icon_video_play=0x7f0f031e;

    public static final int icon_window_close=0x7f0f0329;

    public static final int icon_window_edit=0x7f0f032a;

    public static final int icon_window_screen=0x7f0f032b;

    public static final int icon_window_setting=0x7f0f032c;

    public static final int icon_window_small=0x7f0f032d;

    public static final int icon_window_text_setting=0x7f0f032e;

    public static final int icon_xiaohongshu=0x7f0f0332;
    private mipmap() {}
  }

  public static final class string {
    public static final int accessibility_service_description=0x7f120029;

    public static final int app_name=0x7f120031;

    public static final int btn_delete=0x7f12003f;

    public static final int btn_media=0x7f120040;

    public static final int btn_stickers=0x7f120041;

    public static final int combine_video_message=0x7f12004d;

    public static final int delete_last_video_tips=0x7f120082;

    public static final int hide_face_points=0x7f1200e3;

    public static final int hide_fps=0x7f1200e4;

    public static final int makeup_clear=0x7f120108;

    public static final int preview_beauty_reset=0x7f120161;

    public static final int select_watermark=0x7f12016f;

    public static final int show_face_points=0x7f120175;

    public static final int show_fps=0x7f120176;

    public static final int tab_picture=0x7f12018b;

    public static final int tab_preview_beauty=0x7f12018c;

    public static final int tab_preview_filter=0x7f12018d;

    public static final int tab_preview_makeup=0x7f12018e;

    public static final int tab_video_15s=0x7f12018f;

    public static final int tab_video_60s=0x7f120190;

    public static final int tab_video_picture=0x7f120191;

    public static final int tv_camera_setting=0x7f1201a4;

    public static final int tv_edge_blur=0x7f1201a5;

    public static final int tv_flash=0x7f1201a6;

    public static final int tv_flash_front=0x7f1201a7;

    public static final int tv_luminous_compensation=0x7f1201a8;

    public static final int tv_select_music=0x7f1201a9;

    public static final int tv_time_lapse=0x7f1201aa;

    public static final int tv_touch_take=0x7f1201ab;
    private string() {}
  }

  public static final class styleable {
    public static final int[] IconTextView={
      0x7f04024b, 0x7f04055e
    };

    public static final int IconTextView_icon_src=0;

    public static final int IconTextView_text=1;

    public static final int[] RecordButton={
      0x7f0400c3, 0x7f0400c5, 0x7f0400c6, 0x7f04041b,
      0x7f04041d, 0x7f04041e, 0x7f040514
    };

    public static final int RecordButton_circleColor=0;

    public static final int RecordButton_circleStrokeWidthMax=1;

    public static final int RecordButton_circleStrokeWidthMin=2;

    public static final int RecordButton_rectCorner=3;

    public static final int RecordButton_rectWidthMax=4;

    public static final int RecordButton_rectWidthMin=5;

    public static final int RecordButton_strokeColor=6;

    public static final int[] RecordProgressView={
      0x7f040069, 0x7f040134, 0x7f040191, 0x7f040192,
      0x7f040412
    };

    public static final int RecordProgressView_bg_color=0;

    public static final int RecordProgressView_content_color=1;

    public static final int RecordProgressView_divider_color=2;

    public static final int RecordProgressView_divider_width=3;

    public static final int RecordProgressView_radius=4;

    public static final int[] RoundedCornerView={
      0x7f040118, 0x7f040119
    };

    public static final int RoundedCornerView_configBackgroundColor=0;

    public static final int RoundedCornerView_configRadius=1;
    private styleable() {}
  }

  public static final class xml {
    public static final int accessibility_service_config=0x7f150000;

    public static final int file_paths=0x7f150004;

    public static final int network_security_config=0x7f150006;

    public static final int provider_paths=0x7f150007;
    private xml() {}
  }
}
