/*
 * Maps each of 422 names to its own int constant, so other code can refer to an entry by a fixed
 * number instead of a string. Values start at 0x7f030000 and rise by exactly one per field in the
 * order written. The names are written in ascending character-code order, so the order of
 * declaration, the order of names and the order of values all agree. The class holds no state and
 * has no methods; every use is a read of one of these fields.
 */
package com.example.examda;

/**
 * Being final, the class cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static. Each
 * field is a static final int set from a literal, which makes it a constant variable: code that
 * reads it gets the number compiled in, and it can serve as a switch case label. As a result,
 * changing a value here reaches other classes only after they are recompiled as well.
 */
public final class R$layout {
    /**
     * The first field takes the base value 0x7f030000 itself, so any field's offset from the base
     * equals its position counting from zero. For this field the offset is 0. For the last field,
     * 0x7f0301a5, it is 0x1a5, which is 421, so there are 422 fields and no two share a value.
     */
    public static final int anole_titleview=0x7f030000;
    /**
     * The aq-prefixed run covers 0x7f030001 through 0x7f03001f: 0x1f minus 0x01 plus one gives 31
     * fields. Eight digit groups share this run, and the values ignore the digits in the names,
     * simply continuing one apart across each group boundary.
     */
    public static final int aq01_answer_son_item=0x7f030001;
    public static final int aq01_ask_son_item=0x7f030002;
    public static final int aq01_head_layout=0x7f030003;
    public static final int aq01_list_answer_item=0x7f030004;
    public static final int aq01_list_ask_item=0x7f030005;
    public static final int aq01_ln_img=0x7f030006;
    public static final int aq01_speech_layout=0x7f030007;
    public static final int aq01_teacher_ask_layout=0x7f030008;
    public static final int aq03_img_addview=0x7f030009;
    public static final int aq03_question_page=0x7f03000a;
    public static final int aq03_text_question=0x7f03000b;
    public static final int aq03_voice_addview=0x7f03000c;
    public static final int aq03_voice_questions=0x7f03000d;
    public static final int aq03_voice_rcd_hint_window=0x7f03000e;
    /**
     * In the aq04 group (0x0f through 0x16), answer_details_layout comes before
     * answer_detial_head_layout. After the shared "answer_det", 'a' sorts before 'i', so the two
     * get 0x7f03000f and 0x7f030010.
     */
    public static final int aq04_answer_details_layout=0x7f03000f;
    public static final int aq04_answer_detial_head_layout=0x7f030010;
    public static final int aq04_bottom_input_layout=0x7f030011;
    /**
     * detail_son_comment_item (0x12) precedes detail_son_item (0x13) because, after "detail_son_",
     * 'c' sorts before 'i'.
     */
    public static final int aq04_detail_son_comment_item=0x7f030012;
    public static final int aq04_detail_son_item=0x7f030013;
    public static final int aq04_list_detail_item=0x7f030014;
    public static final int aq04_pop_reply=0x7f030015;
    public static final int aq04_replenish_addtextlayout=0x7f030016;
    public static final int aq05_ask_ditial_layout=0x7f030017;
    public static final int aq06_file_item=0x7f030018;
    public static final int aq06_imgloader_page=0x7f030019;
    public static final int aq07_grid_item=0x7f03001a;
    public static final int aq07_grid_page=0x7f03001b;
    public static final int aq08_class_layout=0x7f03001c;
    public static final int aq08_data_layout=0x7f03001d;
    public static final int aq08_list_layout=0x7f03001e;
    public static final int aq10_myanswer_layout=0x7f03001f;
    /**
     * The c run spans 0x7f030020 through 0x7f03004d, which is 0x4d minus 0x20 plus one, or 46
     * fields. Every c prefix uses two zero-padded digits, so c01 through c24 sort the same way by
     * character as by number.
     */
    public static final int c01_fragment_listviewitem=0x7f030020;
    public static final int c01_hotfragment_imageround=0x7f030021;
    public static final int c01_hotfragment_viewpage=0x7f030022;
    public static final int c04_news_html=0x7f030023;
    public static final int c05_comments_listviewitem=0x7f030024;
    public static final int c05_news_comments=0x7f030025;
    public static final int c06_comtens_listviewitem=0x7f030026;
    public static final int c06_more_choice=0x7f030027;
    public static final int c06_more_comments=0x7f030028;
    public static final int c06_more_listhead=0x7f030029;
    public static final int c07_exam_faq=0x7f03002a;
    public static final int c07_faq_listview_item=0x7f03002b;
    public static final int c07_more_listitem=0x7f03002c;
    public static final int c08_draggrid_item=0x7f03002d;
    public static final int c08_faq_details=0x7f03002e;
    public static final int c09_addview_item=0x7f03002f;
    public static final int c09_chanel_title=0x7f030030;
    public static final int c09_exam_calend=0x7f030031;
    public static final int c12_addview_item=0x7f030032;
    public static final int c12_weekly=0x7f030033;
    public static final int c12_weekly_listview_item=0x7f030034;
    public static final int c13_beginguide=0x7f030035;
    public static final int c13_listitem=0x7f030036;
    public static final int c14_corepoint=0x7f030037;
    public static final int c15_core_point=0x7f030038;
    public static final int c15_listitem=0x7f030039;
    public static final int c16_footview=0x7f03003a;
    public static final int c16_listitem=0x7f03003b;
    public static final int c16_serch=0x7f03003c;
    public static final int c17_listen_item=0x7f03003d;
    /**
     * c17_listen_item (0x3d) comes before c17_listview_item (0x3e) because, after "c17_list", 'e'
     * sorts before 'v'.
     */
    public static final int c17_listview_item=0x7f03003e;
    public static final int c17_real_exam=0x7f03003f;
    public static final int c18_addview_item=0x7f030040;
    public static final int c18_faq_special=0x7f030041;
    public static final int c18_recommend_item=0x7f030042;
    public static final int c18_special_item=0x7f030043;
    public static final int c19_search_details=0x7f030044;
    public static final int c20_news_details=0x7f030045;
    public static final int c21_information_collection=0x7f030046;
    public static final int c21_list_item=0x7f030047;
    public static final int c22_examcheck=0x7f030048;
    public static final int c22_list_item=0x7f030049;
    public static final int c23_comments=0x7f03004a;
    public static final int c23_list_item=0x7f03004b;
    public static final int c24_exampoint=0x7f03004c;
    public static final int c24_list_item=0x7f03004d;
    /**
     * The d run holds 8 fields, 0x7f03004e through 0x7f030055. Within each d group, the base name
     * precedes its longer forms because a name that is a prefix of another sorts first.
     */
    public static final int d01_offlinecachingactivity=0x7f03004e;
    public static final int d01_offlinecachingactivity_itmeview=0x7f03004f;
    public static final int d02_towofflinecachingactivity=0x7f030050;
    public static final int d02_towofflinecachingactivity_itmeview01=0x7f030051;
    public static final int d02_towofflinecachingactivity_itmeview02=0x7f030052;
    public static final int d03_downloadactivity=0x7f030053;
    public static final int d03_downloadactivity_itmview=0x7f030054;
    public static final int d04_cachepublicactivity=0x7f030055;
    /**
     * The e run holds 19 fields, 0x7f030056 through 0x7f030068. It ends with e13 ahead of eb01
     * because the digit '1' sorts before the letter 'b'.
     */
    public static final int e01_accessactivity=0x7f030056;
    public static final int e02_welcomeactivity=0x7f030057;
    public static final int e03_homeactivity=0x7f030058;
    public static final int e04_coolviewactivity=0x7f030059;
    public static final int e04_imformation_activity_item=0x7f03005a;
    public static final int e05_captureactivity=0x7f03005b;
    public static final int e06_scanresultsactivity=0x7f03005c;
    public static final int e07_mypronatwoctivity=0x7f03005d;
    public static final int e08_webwelcomeactivity=0x7f03005e;
    public static final int e10_selectclustersactivity=0x7f03005f;
    public static final int e10_selectclustersactivity_itemview01=0x7f030060;
    public static final int e10_selectclustersactivity_itemview02=0x7f030061;
    public static final int e11_selectcityactivity=0x7f030062;
    public static final int e12_add_head=0x7f030063;
    /**
     * e12_infomation_viewpage (0x64) precedes e12_informationactivity (0x65): after "e12_info",
     * 'm' sorts before 'r'.
     */
    public static final int e12_infomation_viewpage=0x7f030064;
    public static final int e12_informationactivity=0x7f030065;
    public static final int e12_listen_item=0x7f030066;
    public static final int e12_sepcialview_item=0x7f030067;
    public static final int e13_webwelcome=0x7f030068;
    /**
     * The eb run holds 14 fields, 0x7f030069 through 0x7f030076. It includes four eb03 fields in a
     * row, with the base eb03_readpage first at 0x6b.
     */
    public static final int eb01_ebookactivity=0x7f030069;
    public static final int eb02_ebookitemview=0x7f03006a;
    public static final int eb03_readpage=0x7f03006b;
    public static final int eb03_readpage_bottom=0x7f03006c;
    public static final int eb03_readpage_textview=0x7f03006d;
    public static final int eb03_readpage_top=0x7f03006e;
    public static final int eb04_ebookdetailactivity=0x7f03006f;
    public static final int eb04_itemview=0x7f030070;
    public static final int eb05_ebookactivationactivity=0x7f030071;
    public static final int eb06_dirmarkgroup_layout=0x7f030072;
    public static final int eb07_dirbookmark_item01=0x7f030073;
    public static final int eb07_dirbookmark_item02=0x7f030074;
    public static final int eb07_dirbookmark_item03=0x7f030075;
    public static final int eb07_dirbookmark_layout=0x7f030076;
    /**
     * The er run holds 11 fields, 0x7f030077 through 0x7f030081, and mixes er01 forms with er_01
     * forms. Digits (0x30 to 0x39) sort before the underscore (0x5f), so er03_remind_activity at
     * 0x7f03007f precedes er_01_access_mark_man at 0x7f030080.
     */
    public static final int er01_add_remind_to_list=0x7f030077;
    public static final int er01_remind_isnull=0x7f030078;
    public static final int er01_remind_list_item=0x7f030079;
    public static final int er02_dateselectorpopupwindow=0x7f03007a;
    public static final int er02_select_layout=0x7f03007b;
    public static final int er02_select_time_tepy=0x7f03007c;
    /**
     * er02_time_select_layout (0x7d) precedes er02_timepick (0x7e) because the underscore, 0x5f,
     * sorts before 'p', 0x70.
     */
    public static final int er02_time_select_layout=0x7f03007d;
    public static final int er02_timepick=0x7f03007e;
    public static final int er03_remind_activity=0x7f03007f;
    public static final int er_01_access_mark_man=0x7f030080;
    public static final int er_02_add_examinationremind=0x7f030081;
    /**
     * Six unprefixed fields fill 0x7f030082 through 0x7f030087. errorpronedialog and
     * errorpronedialog02 are separate fields with separate values, 0x82 and 0x83; the shorter name
     * comes first because it is a prefix of the longer one.
     */
    public static final int errorpronedialog=0x7f030082;
    public static final int errorpronedialog02=0x7f030083;
    public static final int exerciseback_dialog=0x7f030084;
    public static final int explist_group_item=0x7f030085;
    public static final int failview=0x7f030086;
    public static final int fragment_uploadview=0x7f030087;
    /**
     * The i run holds 12 fields, 0x7f030088 through 0x7f030093. The i03 group alone has five, at
     * 0x8b through 0x8f.
     */
    public static final int i01_buy_son_ly=0x7f030088;
    public static final int i01_integral_recharge=0x7f030089;
    public static final int i02_integral_details=0x7f03008a;
    public static final int i03_addheadview=0x7f03008b;
    public static final int i03_addview=0x7f03008c;
    public static final int i03_childitem=0x7f03008d;
    public static final int i03_groupitem=0x7f03008e;
    public static final int i03_integral_task=0x7f03008f;
    public static final int i04_integral_income=0x7f030090;
    public static final int i05_integral_expend=0x7f030091;
    public static final int i06_details_listview_item=0x7f030092;
    public static final int i06_integral_payall=0x7f030093;
    public static final int listviewfooter=0x7f030094;
    public static final int loading_more_footer=0x7f030095;
    /**
     * The log run holds 14 fields, 0x7f030096 through 0x7f0300a3. log02_commondialogtowbutton
     * (0x97) and log13_commondialogtowbutton (0xa2) share everything after the prefix but are
     * distinct fields with distinct values, so code has to name the prefix to pick one.
     */
    public static final int log01_loadinglayout=0x7f030096;
    public static final int log02_commondialogtowbutton=0x7f030097;
    public static final int log03_commondialogonebutton=0x7f030098;
    public static final int log04_shareddialog=0x7f030099;
    public static final int log05_modelexamstopdialog=0x7f03009a;
    public static final int log06_modelexamsubmit=0x7f03009b;
    public static final int log07_zixunchoicedialog=0x7f03009c;
    public static final int log08_newfiledialog=0x7f03009d;
    public static final int log09_fankuidialog=0x7f03009e;
    public static final int log10_commentsdialog=0x7f03009f;
    public static final int log11_progress=0x7f0300a0;
    public static final int log12_wrongfolderdialog=0x7f0300a1;
    public static final int log13_commondialogtowbutton=0x7f0300a2;
    public static final int log14_invitefriendsdialog=0x7f0300a3;
    /**
     * lsitviewhead lands at 0xa4, after log14, because after the shared 'l', 'o' sorts before 's'.
     * mygridview_item follows at 0xa5.
     */
    public static final int lsitviewhead=0x7f0300a4;
    public static final int mygridview_item=0x7f0300a5;
    /**
     * The nq run is the largest: 94 fields from 0x7f0300a6 to 0x7f030103. That is 259 minus 166
     * plus one. The offset passes from two hex digits to three inside this run, which changes
     * nothing about the one-step pattern.
     */
    public static final int nq01_newquestiondbactivity=0x7f0300a6;
    public static final int nq01_questionbankactivity=0x7f0300a7;
    public static final int nq02_chapterexercise=0x7f0300a8;
    public static final int nq02_chapterexercise_lvitem=0x7f0300a9;
    public static final int nq02_chapterexercise_lvsubitem=0x7f0300aa;
    public static final int nq02_chapterexercise_pop_item=0x7f0300ab;
    public static final int nq02_chapterexercise_pop_subitem=0x7f0300ac;
    public static final int nq02_chapterexercise_popwindow=0x7f0300ad;
    public static final int nq03_answer_analyze=0x7f0300ae;
    public static final int nq03_chapterfilter=0x7f0300af;
    public static final int nq03_chapterfilter_layoutitem=0x7f0300b0;
    public static final int nq04_exercisemode_button=0x7f0300b1;
    public static final int nq04_exercisemode_code_item=0x7f0300b2;
    public static final int nq04_exercisemode_decustcode=0x7f0300b3;
    public static final int nq04_exercisemode_fillblank=0x7f0300b4;
    public static final int nq04_exercisemode_inputdialog=0x7f0300b5;
    public static final int nq04_exercisemode_judgeitem=0x7f0300b6;
    public static final int nq04_exercisemode_multiitem=0x7f0300b7;
    /**
     * nor_subitem (0xb8), noritem (0xb9) and normal (0xba) appear in that order because, after
     * "nor", the underscore sorts before 'i' and 'i' sorts before 'm'.
     */
    public static final int nq04_exercisemode_nor_subitem=0x7f0300b8;
    public static final int nq04_exercisemode_noritem=0x7f0300b9;
    public static final int nq04_exercisemode_normal=0x7f0300ba;
    public static final int nq04_exercisemode_simplereply=0x7f0300bb;
    public static final int nq04_more_function_dialog=0x7f0300bc;
    public static final int nq04_multiplechoice_checkbox=0x7f0300bd;
    public static final int nq05_answersheet=0x7f0300be;
    public static final int nq05_answersheet_item=0x7f0300bf;
    public static final int nq05_answersheet_subitem=0x7f0300c0;
    public static final int nq06_exercise_result=0x7f0300c1;
    public static final int nq06_exercise_result_examtype=0x7f0300c2;
    public static final int nq07_mockexam_dropdown=0x7f0300c3;
    public static final int nq07_mockexam_page=0x7f0300c4;
    public static final int nq07_mockexam_page_item=0x7f0300c5;
    public static final int nq08_exampaper_detail=0x7f0300c6;
    public static final int nq08_exampaper_rules_item=0x7f0300c7;
    public static final int nq09_exammode_main=0x7f0300c8;
    /**
     * nq10_dailyexercise at 0xc9 comes before its longer forms, such as _item02 at 0xca, since a
     * name that is a prefix of another sorts first.
     */
    public static final int nq10_dailyexercise=0x7f0300c9;
    public static final int nq10_dailyexercise_item02=0x7f0300ca;
    public static final int nq10_dailyexercise_listview=0x7f0300cb;
    public static final int nq10_dailyexercise_radio_date=0x7f0300cc;
    public static final int nq10_dailyexercise_radio_week=0x7f0300cd;
    public static final int nq11_offlinesub_item01=0x7f0300ce;
    public static final int nq11_offlinesub_item02=0x7f0300cf;
    public static final int nq11_offlinesubjdb=0x7f0300d0;
    public static final int nq12_offlinesubjdb=0x7f0300d1;
    public static final int nq13_offlinesubjectfragment=0x7f0300d2;
    public static final int nq13_onlinesubjectfragment=0x7f0300d3;
    public static final int nq13_pagerlist_item=0x7f0300d4;
    public static final int nq14_chapterexercise_lvsubitem=0x7f0300d5;
    public static final int nq14_errorprone=0x7f0300d6;
    public static final int nq15_ranking01=0x7f0300d7;
    public static final int nq15_ranking02=0x7f0300d8;
    public static final int nq15_ranking03=0x7f0300d9;
    public static final int nq15_ranklist_view=0x7f0300da;
    public static final int nq16_myquesdb_page=0x7f0300db;
    public static final int nq17_doquesrecord=0x7f0300dc;
    public static final int nq17_record_item=0x7f0300dd;
    public static final int nq18_correct_pager=0x7f0300de;
    public static final int nq19_questselectmarksactivity=0x7f0300df;
    public static final int nq20_chapterchild_item=0x7f0300e0;
    public static final int nq20_chaptergrop_item=0x7f0300e1;
    public static final int nq20_questerror=0x7f0300e2;
    public static final int nq20_wrong_item=0x7f0300e3;
    public static final int nq21_chapterchild_item=0x7f0300e4;
    public static final int nq21_chaptergrop_item=0x7f0300e5;
    /**
     * Among the nq21 collect names, collectfargment (0xe6), collectpaper (0xe7) and
     * collectvipfargment (0xe8) follow the letters 'f', 'p' and 'v' that come right after
     * "collect".
     */
    public static final int nq21_collectfargment=0x7f0300e6;
    public static final int nq21_collectpaper=0x7f0300e7;
    public static final int nq21_collectvipfargment=0x7f0300e8;
    public static final int nq21_list_item=0x7f0300e9;
    public static final int nq22_note_item=0x7f0300ea;
    public static final int nq22_note_page=0x7f0300eb;
    public static final int nq23_childitem_view=0x7f0300ec;
    public static final int nq23_notede_item=0x7f0300ed;
    public static final int nq23_notede_page=0x7f0300ee;
    public static final int nq24_comments_additem=0x7f0300ef;
    public static final int nq24_comments_listviewitem=0x7f0300f0;
    public static final int nq24_evaluation_page=0x7f0300f1;
    public static final int nq25_morecomments=0x7f0300f2;
    public static final int nq26_dialog=0x7f0300f3;
    public static final int nq28_shakelayout=0x7f0300f4;
    public static final int nq29_questhistory_itemview=0x7f0300f5;
    public static final int nq29_specialisedlist_childitem=0x7f0300f6;
    public static final int nq29_specialisedlist_groupitem=0x7f0300f7;
    public static final int nq29_studentenjoy=0x7f0300f8;
    public static final int nq31_moreassortpaper=0x7f0300f9;
    public static final int nq32_exerreport=0x7f0300fa;
    public static final int nq32_exerreport_item=0x7f0300fb;
    public static final int nq33_battlewinintegral=0x7f0300fc;
    public static final int nq33_battlewinintegral_top=0x7f0300fd;
    public static final int nq34_battlerule_dialog=0x7f0300fe;
    public static final int nq34_fragement_listview=0x7f0300ff;
    public static final int nq34_group_item=0x7f030100;
    public static final int nq34_sub_item=0x7f030101;
    public static final int nq35_battlerecord=0x7f030102;
    public static final int nq36_battleresult=0x7f030103;
    /**
     * The nr run holds 30 fields, 0x7f030104 through 0x7f030121. Each activity name precedes its
     * _itemview variants, as in nr01 at 0x104 with itemview02 to itemview04 at 0x105 to 0x107.
     */
    public static final int nr01_coursehomeactivity=0x7f030104;
    public static final int nr01_coursehomeactivity_itemview02=0x7f030105;
    public static final int nr01_coursehomeactivity_itemview03=0x7f030106;
    public static final int nr01_coursehomeactivity_itemview04=0x7f030107;
    public static final int nr02_mycourseactivity=0x7f030108;
    public static final int nr02_mycourseactivity_itemview01=0x7f030109;
    public static final int nr02_mycourseactivity_itemview02=0x7f03010a;
    public static final int nr03_signprotocolactivity=0x7f03010b;
    public static final int nr04_protocolactivity=0x7f03010c;
    public static final int nr05_vipiamelloseactivity=0x7f03010d;
    public static final int nr05_vipiamelloseactivity_itemview01=0x7f03010e;
    public static final int nr06_learningrecordactivity=0x7f03010f;
    public static final int nr06_learningrecordactivity_itemview01=0x7f030110;
    public static final int nr06_listviewactivity=0x7f030111;
    public static final int nr07_courserecord=0x7f030112;
    public static final int nr08_coursecollectioncctivity=0x7f030113;
    public static final int nr08_coursecollectioncctivity_itemview01=0x7f030114;
    public static final int nr10_coursedetailsactivity=0x7f030115;
    public static final int nr10_coursedetailsactivity_itemview01=0x7f030116;
    public static final int nr10_coursedetailsactivity_itemview02=0x7f030117;
    public static final int nr10_coursedetailsactivity_itemview03=0x7f030118;
    public static final int nr10_coursedetailsactivity_itemview04=0x7f030119;
    public static final int nr10_coursedetailsactivity_itemview05=0x7f03011a;
    public static final int nr11_screenactivity=0x7f03011b;
    public static final int nr11_screenactivity_itemview01=0x7f03011c;
    public static final int nr11_screenactivity_itemview02=0x7f03011d;
    public static final int nr12_courseintroductionactivity=0x7f03011e;
    public static final int nr12_courseintroductionactivity_itemview01=0x7f03011f;
    public static final int nr13_itemview=0x7f030120;
    public static final int nr13_xqbjactivity=0x7f030121;
    /**
     * The o run holds 31 fields, 0x7f030122 through 0x7f030140. It ends before offlinedialog
     * because, after 'o', the digit '2' sorts before 'f'.
     */
    public static final int o01_userloginactivity=0x7f030122;
    public static final int o02_userregisteractivity=0x7f030123;
    public static final int o03_retrievepasswordactivity=0x7f030124;
    public static final int o04_publicwebview=0x7f030125;
    public static final int o05_settingsactivity=0x7f030126;
    public static final int o06_feedbackactivity=0x7f030127;
    public static final int o07_aboutactivity=0x7f030128;
    public static final int o08_downloadwaypointactivity=0x7f030129;
    public static final int o08_downloadwaypointactivity_item=0x7f03012a;
    public static final int o09_personalcenteractivity=0x7f03012b;
    public static final int o10_changenicknameactivity=0x7f03012c;
    public static final int o11_setgenderactivity=0x7f03012d;
    public static final int o13_cutpictureactivity=0x7f03012e;
    public static final int o14_msg_center=0x7f03012f;
    public static final int o14_msg_listview_item=0x7f030130;
    public static final int o15_assistant=0x7f030131;
    public static final int o15_assistant_listview_item=0x7f030132;
    public static final int o16_ques_home=0x7f030133;
    public static final int o16_ques_listview_item=0x7f030134;
    public static final int o17_listviewitem=0x7f030135;
    public static final int o18_modifybind=0x7f030136;
    public static final int o19_completeinfo_dialog=0x7f030137;
    public static final int o19_password_varify=0x7f030138;
    public static final int o19_trdpartybind=0x7f030139;
    public static final int o20_completeinfo=0x7f03013a;
    public static final int o21_dateselcet_pop=0x7f03013b;
    public static final int o21_qdactivity=0x7f03013c;
    public static final int o21_sign_son_ln=0x7f03013d;
    public static final int o22_invitefriendsactivity=0x7f03013e;
    public static final int o23_itemview=0x7f03013f;
    public static final int o23_redbagactivity=0x7f030140;
    /**
     * offlinedialog (0x141) precedes offsoredialog (0x142) since, after "off", 'l' sorts before
     * 's'.
     */
    public static final int offlinedialog=0x7f030141;
    public static final int offsoredialog=0x7f030142;
    /**
     * The play run holds 11 fields, 0x7f030143 through 0x7f03014d. player comes last because
     * "play_" sorts before "playe": the underscore is 0x5f and 'e' is 0x65.
     */
    public static final int play_adjust_progress=0x7f030143;
    public static final int play_adjust_sound=0x7f030144;
    public static final int play_centel_progress=0x7f030145;
    public static final int play_layout_right_catalog=0x7f030146;
    public static final int play_lin_layout_control=0x7f030147;
    public static final int play_list_item=0x7f030148;
    public static final int play_note_activity=0x7f030149;
    public static final int play_re_layout_titile=0x7f03014a;
    /**
     * play_re_layout_titile (0x14a) precedes play_resstor_type (0x14b) because the underscore
     * after "re" sorts before 's'.
     */
    public static final int play_resstor_type=0x7f03014b;
    public static final int play_vlc_catalog_layout=0x7f03014c;
    public static final int player=0x7f03014d;
    /**
     * The poup run holds 9 fields, 0x7f03014e through 0x7f030156. progressbar_item follows at
     * 0x157 because, after 'p', 'o' sorts before 'r'.
     */
    public static final int poup01_poupwindow=0x7f03014e;
    public static final int poup02_poupwindowtitlebar=0x7f03014f;
    public static final int poup02_poupwindowtitlebar_item=0x7f030150;
    public static final int poup03_poupwindowpicture=0x7f030151;
    public static final int poup04_poupwindowtitlebar=0x7f030152;
    public static final int poup05_coursecoupon=0x7f030153;
    public static final int poup05_itemview=0x7f030154;
    public static final int poup06_book01=0x7f030155;
    public static final int poup06_book02=0x7f030156;
    public static final int progressbar_item=0x7f030157;
    /**
     * The q run holds 17 fields, 0x7f030158 through 0x7f030168, ordered by character rather than
     * by number. q10, q11 and q12 precede q1_ because '0', '1' and '2' sort before the underscore.
     * q25 and q26 precede q6, and the three q_ fields come last at 0x166 to 0x168.
     */
    public static final int q10_viplistpaper=0x7f030158;
    public static final int q11_examload=0x7f030159;
    public static final int q12_chapter_cho_option=0x7f03015a;
    public static final int q1_dailypractice_item_practices=0x7f03015b;
    public static final int q1_dailypracticeactivity=0x7f03015c;
    public static final int q1_question_nav_radiogroup_item=0x7f03015d;
    public static final int q1_question_nav_radiogroup_item_top=0x7f03015e;
    public static final int q25_activity_ov=0x7f03015f;
    public static final int q25_assess_view_01=0x7f030160;
    public static final int q25_assessment_activity=0x7f030161;
    public static final int q25_hlist_item=0x7f030162;
    public static final int q25_question_nav_radiogroup_item_top=0x7f030163;
    public static final int q26_assess=0x7f030164;
    public static final int q6_dailypracticefragment=0x7f030165;
    public static final int q_answer_anasys=0x7f030166;
    public static final int q_answer_short=0x7f030167;
    public static final int q_image_layout=0x7f030168;
    /**
     * The r run holds 32 fields, 0x7f030169 through 0x7f030188. Each r group again puts its base
     * name ahead of longer names that begin with it.
     */
    public static final int r07_addview_head=0x7f030169;
    public static final int r07_addview_item=0x7f03016a;
    public static final int r07_comments_listviewitem=0x7f03016b;
    public static final int r07_courseevaluationactivity=0x7f03016c;
    public static final int r08_curriculu_listviewitem=0x7f03016d;
    public static final int r08_curriculumansweringactivity=0x7f03016e;
    public static final int r10_purchaseordersactivity=0x7f03016f;
    public static final int r10_purchaseordersactivity_itemview=0x7f030170;
    public static final int r11_informationactivity=0x7f030171;
    /**
     * r14__myordersactivity has a doubled underscore. In the same way, r16__mynotesactivity at
     * 0x173 precedes r16_mynotexactivity_item at 0x174, because its second underscore sorts before
     * 'm'.
     */
    public static final int r14__myordersactivity=0x7f030172;
    public static final int r16__mynotesactivity=0x7f030173;
    public static final int r16_mynotexactivity_item=0x7f030174;
    public static final int r17_my_commentsactivity=0x7f030175;
    public static final int r17_my_commentsactivity_itemview=0x7f030176;
    public static final int r18_dlgtriggereditactivity=0x7f030177;
    public static final int r18_dlgtriggereditactivity_itemview01=0x7f030178;
    public static final int r18_dlgtriggereditactivity_itemview02=0x7f030179;
    public static final int r22_comtens_listviewitem=0x7f03017a;
    public static final int r22_more_comments=0x7f03017b;
    public static final int r23_myorderslistactivity=0x7f03017c;
    public static final int r23_myorderslistactivity_itemview01=0x7f03017d;
    public static final int r23_myorderslistactivity_itemview02=0x7f03017e;
    public static final int r23_myorderslistactivity_itemview03=0x7f03017f;
    public static final int r24_myorderdetailactivity=0x7f030180;
    public static final int r24_myorderdetailactivity_item01=0x7f030181;
    public static final int r24_myorderdetailactivity_item02=0x7f030182;
    public static final int r24_myorderdetailactivity_item03=0x7f030183;
    public static final int r25_paymentactivity=0x7f030184;
    public static final int r25_paymentactivity_itemview=0x7f030185;
    public static final int r26_paythecallbackactivity=0x7f030186;
    public static final int r31_addview_item=0x7f030187;
    public static final int r31_mycourse_impression=0x7f030188;
    /**
     * Six unprefixed fields take 0x7f030189 through 0x7f03018e. theme_failview precedes titleview
     * because, after 't', 'h' sorts before 'i'.
     */
    public static final int slide_view_merge=0x7f030189;
    public static final int specialiseddialog=0x7f03018a;
    public static final int theme_failview=0x7f03018b;
    public static final int theme_uploadview=0x7f03018c;
    public static final int titleview=0x7f03018d;
    public static final int uploadview=0x7f03018e;
    /**
     * The va run holds the final 23 fields, 0x7f03018f through 0x7f0301a5. Its groups va01 to va08
     * run in numeric order thanks to the zero-padded digits.
     */
    public static final int va01_vipqueslist=0x7f03018f;
    public static final int va01_vipqueslist_item=0x7f030190;
    public static final int va01_vipqueslist_subitem=0x7f030191;
    public static final int va02_openviplist=0x7f030192;
    public static final int va02_openviplist_item=0x7f030193;
    public static final int va02_openviplist_subitem=0x7f030194;
    public static final int va03_tabitemview=0x7f030195;
    public static final int va03_tabsujectlist=0x7f030196;
    public static final int va04_itmeview01=0x7f030197;
    public static final int va04_itmeview02=0x7f030198;
    public static final int va04_openvip_dialog=0x7f030199;
    public static final int va04_vipsubjectlist_item=0x7f03019a;
    public static final int va04_vipsubjectlist_subitem=0x7f03019b;
    /**
     * vipsubjectlistactivity (0x19c) comes after vipsubjectlist_subitem (0x19b) because, after
     * "vipsubjectlist", the underscore sorts before 'a'.
     */
    public static final int va04_vipsubjectlistactivity=0x7f03019c;
    public static final int va05_errorlist_item=0x7f03019d;
    public static final int va05_listview_header=0x7f03019e;
    public static final int va05_vipspotques=0x7f03019f;
    public static final int va05_vipspotques_item=0x7f0301a0;
    public static final int va06_exercise_page=0x7f0301a1;
    public static final int va07_quesno=0x7f0301a2;
    public static final int va07_quesresult=0x7f0301a3;
    public static final int va08_learning_item=0x7f0301a4;
    /**
     * This field holds the highest value in the class. A new field whose name sorted after it
     * would keep the one-step pattern by taking 0x7f0301a6, while a name sorting anywhere earlier
     * would require renumbering every later field to keep it.
     */
    public static final int va08_learningpoint=0x7f0301a5;
}
