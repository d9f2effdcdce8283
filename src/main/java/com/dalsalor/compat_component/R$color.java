/*
 * Maps names to 1207 public compile-time int constants, one per color resource. Each ID packs 0x7f
 * into its top byte and 0x06 into the next byte, and every field here shares both. The low 16 bits
 * hold an entry index that rises from 0x0000 to 0x04f1 down the list. Callers pass these numbers
 * to resource lookups rather than naming a resource by string. The class holds no state and cannot
 * be instantiated, so it is read only through its static fields and needs no call order.
 */
package com.dalsalor.compat_component;

/**
 * Final and uninstantiable; every member is a public static final int with a literal initializer,
 * which makes it a compile-time constant. Such a value can label a switch case, and the compiler
 * copies it into each class that reads it. Editing a number here without rebuilding those readers
 * leaves them with the old value. Names run in ASCII order, with uppercase letters and the
 * underscore sorting before lowercase, and the IDs grow along that order. The 1207 constants use
 * 1207 of the 1266 indices from 0x0000 to 0x04f1, so the low halves are not a dense range.
 */
public final class R$color {
  /**
   * Lowest ID in the table. 0x7f060000 splits into 0x7f, 0x06 and entry 0x0000. As a signed int it
   * is 127 × 16777216 + 6 × 65536 = 2131099648, which is positive because the top byte 0x7f is
   * below 0x80. Every other ID here is this base plus its entry index, so IDs can be compared as
   * plain ints without sign trouble.
   */
  public static final int SplitLine = 0x7f060000;

  /**
   * Java identifiers cannot begin with a digit, and the leading underscore meets that rule. This
   * field (0x7f060001) and color_141c20 further down (0x7f06005e) are separate constants, 93
   * entries apart. Select a resource by its exact field name, not by how alike two names look.
   */
  public static final int _141C20 = 0x7f060001;

  /**
   * Entry 0x0002. The field color_1a8ef1 differs from this one only in prefix and letter case, yet
   * its ID is 0x7f060063, 97 entries later. Code that compares IDs will treat the two as unrelated
   * values.
   */
  public static final int _1A8EF1 = 0x7f060002;

  /**
   * Entry 0x0003, paired by spelling with color_8a8a8f at 0x7f0600a4. The two IDs differ by 0xa4 −
   * 0x03 = 161. Swapping one for the other changes which resource is resolved, even though the
   * names look alike.
   */
  public static final int _8A8A8F = 0x7f060003;

  /**
   * Eight characters follow the underscore here, against six in the three fields above. Names are
   * kept verbatim as identifiers, so this sorts after _8A8A8F because '9' follows '8' in ASCII,
   * and it takes entry 0x0004.
   */
  public static final int _90141C20 = 0x7f060004;

  /**
   * Entry 0x0005 closes the six names that begin with an uppercase letter or an underscore. Those
   * characters sort before lowercase letters, which is why they sit ahead of every abc_ entry.
   */
  public static final int _FF191B1B = 0x7f060005;

  /**
   * Opens a run of 25 abc_ constants from entry 0x0006 through abc_tint_switch_track at 0x001e,
   * with no index skipped. Inside the run, neighbouring fields differ by exactly one, for example
   * 0x7f060006 and 0x7f060007.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f060006;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f060007;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060008;

  public static final int abc_btn_colored_text_material = 0x7f060009;

  public static final int abc_color_highlight_material = 0x7f06000a;

  public static final int abc_decor_view_status_guard = 0x7f06000b;

  public static final int abc_decor_view_status_guard_light = 0x7f06000c;

  public static final int abc_hint_foreground_material_dark = 0x7f06000d;

  public static final int abc_hint_foreground_material_light = 0x7f06000e;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f06000f;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060010;

  public static final int abc_primary_text_material_dark = 0x7f060011;

  public static final int abc_primary_text_material_light = 0x7f060012;

  /**
   * The four abc_search_url_text names show the ordering rule. The bare name comes first at 0x13,
   * then the suffixed names at 0x14, 0x15 and 0x16 in alphabetical order of suffix: normal,
   * pressed, selected.
   */
  public static final int abc_search_url_text = 0x7f060013;

  public static final int abc_search_url_text_normal = 0x7f060014;

  public static final int abc_search_url_text_pressed = 0x7f060015;

  public static final int abc_search_url_text_selected = 0x7f060016;

  public static final int abc_secondary_text_material_dark = 0x7f060017;

  public static final int abc_secondary_text_material_light = 0x7f060018;

  public static final int abc_tint_btn_checkable = 0x7f060019;

  public static final int abc_tint_default = 0x7f06001a;

  public static final int abc_tint_edittext = 0x7f06001b;

  public static final int abc_tint_seek_thumb = 0x7f06001c;

  public static final int abc_tint_spinner = 0x7f06001d;

  public static final int abc_tint_switch_track = 0x7f06001e;

  /**
   * Entry 0x001f, which is 31 in decimal. Indices 0 through 31 are all taken by the fields above
   * and this one, so this is the 32nd constant in the class and the last whose index fits in five
   * bits.
   */
  public static final int accent_material_dark = 0x7f06001f;

  public static final int accent_material_light = 0x7f060020;

  public static final int androidx_core_ripple_material_light = 0x7f060021;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060022;

  /**
   * Entry 0x0023 = 35. The name starts with lowercase "app" followed by an uppercase C. Because
   * "app" sorts after "and", it follows both androidx_ fields at 0x21 and 0x22.
   */
  public static final int appColor = 0x7f060023;

  public static final int background_dim = 0x7f060024;

  public static final int background_dim5 = 0x7f060025;

  public static final int background_dim_second = 0x7f060026;

  public static final int background_floating_material_dark = 0x7f060027;

  public static final int background_floating_material_light = 0x7f060028;

  public static final int background_material_dark = 0x7f060029;

  public static final int background_material_light = 0x7f06002a;

  public static final int background_normal = 0x7f06002b;

  public static final int background_normal_press = 0x7f06002c;

  public static final int background_remove = 0x7f06002d;

  public static final int bar_grey = 0x7f06002e;

  public static final int bar_grey_90 = 0x7f06002f;

  public static final int bg_dc = 0x7f060030;

  public static final int bg_discount = 0x7f060031;

  public static final int bg_e0 = 0x7f060032;

  public static final int bg_emote_selector = 0x7f060033;

  public static final int bg_f5 = 0x7f060034;

  public static final int bg_f8 = 0x7f060035;

  public static final int bg_fa = 0x7f060036;

  public static final int bg_rule_split = 0x7f060037;

  /**
   * Entry 0x0038 = 56. Indices 0 through 55 all belong to the 56 fields above, so up to this point
   * an index still equals the count of constants before it. Later skipped indices break that
   * equality.
   */
  public static final int black = 0x7f060038;

  /**
   * blue, blue1, blue2, blue3, blue5 and blue_3 take 0x39 through 0x3e in that order. Digits sort
   * before the underscore, so blue5 comes ahead of blue_3. The digit in a name gives no offset to
   * compute from.
   */
  public static final int blue = 0x7f060039;

  public static final int blue1 = 0x7f06003a;

  public static final int blue2 = 0x7f06003b;

  public static final int blue3 = 0x7f06003c;

  public static final int blue5 = 0x7f06003d;

  public static final int blue_3 = 0x7f06003e;

  public static final int bright_foreground_disabled_material_dark = 0x7f06003f;

  public static final int bright_foreground_disabled_material_light = 0x7f060040;

  public static final int bright_foreground_inverse_material_dark = 0x7f060041;

  public static final int bright_foreground_inverse_material_light = 0x7f060042;

  public static final int bright_foreground_material_dark = 0x7f060043;

  public static final int bright_foreground_material_light = 0x7f060044;

  /**
   * The bt_ names sit after bright_ because 't' follows 'r'. They take seven consecutive entries,
   * from 0x45 for bt_blue3 to 0x4b for bt_yellow5.
   */
  public static final int bt_blue3 = 0x7f060045;

  public static final int bt_green1 = 0x7f060046;

  public static final int bt_yellow1 = 0x7f060047;

  public static final int bt_yellow2 = 0x7f060048;

  public static final int bt_yellow3 = 0x7f060049;

  public static final int bt_yellow4 = 0x7f06004a;

  public static final int bt_yellow5 = 0x7f06004b;

  public static final int button_material_dark = 0x7f06004c;

  public static final int button_material_light = 0x7f06004d;

  public static final int call_notification_answer_color = 0x7f06004e;

  public static final int call_notification_decline_color = 0x7f06004f;

  public static final int cardview_dark_background = 0x7f060050;

  public static final int cardview_light_background = 0x7f060051;

  public static final int cardview_shadow_end_color = 0x7f060052;

  public static final int cardview_shadow_start_color = 0x7f060053;

  /**
   * Entry 0x0054 = 84. colorAccent, colorPrimary and colorPrimaryDark sort before every color_
   * name, because 'A' (65) and 'P' (80) are below '_' (95) in ASCII.
   */
  public static final int colorAccent = 0x7f060054;

  public static final int colorPrimary = 0x7f060055;

  public static final int colorPrimaryDark = 0x7f060056;

  /**
   * First of the color_ names, at entry 0x0057. Every name from here up to color_white_black at
   * 0x0149 begins with color_. Their IDs stay ascending, but several indices in this stretch are
   * skipped.
   */
  public static final int color_00faf8ec = 0x7f060057;

  public static final int color_00ffffff = 0x7f060058;

  public static final int color_030200 = 0x7f060059;

  public static final int color_091d3c = 0x7f06005a;

  public static final int color_0972C3 = 0x7f06005b;

  public static final int color_0D192e51 = 0x7f06005c;

  public static final int color_1284ea = 0x7f06005d;

  public static final int color_141c20 = 0x7f06005e;

  public static final int color_161615 = 0x7f06005f;

  public static final int color_19191a = 0x7f060060;

  public static final int color_191b1b = 0x7f060061;

  public static final int color_192e51 = 0x7f060062;

  public static final int color_1a8ef1 = 0x7f060063;

  /**
   * color_1a8ef1 above is 0x7f060063 (2131099747), and this field is 0x7f060065 (2131099749). The
   * step here is two, not one, so an ID cannot be obtained by adding one to the previous field's
   * value.
   */
  public static final int color_1b1426 = 0x7f060065;

  public static final int color_1e1e1e = 0x7f060066;

  public static final int color_262120 = 0x7f060067;

  public static final int color_26ac23 = 0x7f060068;

  public static final int color_280d0d = 0x7f060069;

  public static final int color_2fbb58 = 0x7f06006a;

  public static final int color_30ffd43b = 0x7f06006b;

  public static final int color_31090e = 0x7f06006c;

  public static final int color_31353d = 0x7f06006d;

  /**
   * Entry 0x006f follows color_31353d at 0x006d, another step of two. Any loop that walks IDs by
   * incrementing from one known field will land on an index that no constant here holds.
   */
  public static final int color_333333 = 0x7f06006f;

  public static final int color_342404 = 0x7f060070;

  public static final int color_35280b = 0x7f060071;

  /**
   * Entry 0x0073, after color_35280b at 0x0071. The step is again two, the fourth such step among
   * the color_ names so far.
   */
  public static final int color_36b449 = 0x7f060073;

  public static final int color_385e3b55 = 0x7f060074;

  public static final int color_3b3b3b = 0x7f060076;

  public static final int color_3e2e1a = 0x7f060077;

  public static final int color_444444 = 0x7f060078;

  public static final int color_462009 = 0x7f06007a;

  public static final int color_485b4a = 0x7f06007b;

  public static final int color_4A9FE0 = 0x7f06007c;

  /**
   * Entry 0x007e, after color_4A9FE0 at 0x007c. The uppercase A in that neighbour sorts before the
   * lowercase b here, because uppercase letters precede lowercase in ASCII.
   */
  public static final int color_4b1a43 = 0x7f06007e;

  public static final int color_4c35280b = 0x7f06007f;

  /**
   * color_4d sits between color_4c35280b (0x7f) and color_4dffffff (0x81) at entry 0x0080. As in
   * any string sort, a shorter name that is a prefix of a longer one sorts first.
   */
  public static final int color_4d = 0x7f060080;

  public static final int color_4dffffff = 0x7f060081;

  public static final int color_50505c = 0x7f060082;

  public static final int color_51a692 = 0x7f060083;

  public static final int color_53 = 0x7f060084;

  public static final int color_532f4e = 0x7f060085;

  public static final int color_54fff5d3 = 0x7f060086;

  public static final int color_55000000 = 0x7f060087;

  public static final int color_571010 = 0x7f060088;

  public static final int color_595150 = 0x7f060089;

  public static final int color_5f5f5f = 0x7f06008a;

  public static final int color_5f6061 = 0x7f06008b;

  public static final int color_63636b = 0x7f06008c;

  public static final int color_646566 = 0x7f06008d;

  /**
   * Entry 0x008f, after color_646566 at 0x008d. From this point on, the index runs three ahead of
   * the count of constants above it, once the steps of two since color_1a8ef1 are added up.
   */
  public static final int color_666666 = 0x7f06008f;

  public static final int color_667278 = 0x7f060090;

  public static final int color_676539 = 0x7f060091;

  public static final int color_686b6e = 0x7f060092;

  public static final int color_69 = 0x7f060093;

  public static final int color_6c2608 = 0x7f060094;

  public static final int color_6e2f50 = 0x7f060095;

  public static final int color_737466 = 0x7f060096;

  public static final int color_758390 = 0x7f060097;

  public static final int color_7a7a7a = 0x7f060098;

  public static final int color_7b8699 = 0x7f060099;

  /**
   * Entry 0x009b, after color_7b8699 at 0x0099. The sequence skips 0x009a, so 0x7f06009a matches
   * no field in this class.
   */
  public static final int color_80220c28 = 0x7f06009b;

  public static final int color_8051a692 = 0x7f06009c;

  public static final int color_80ffffff = 0x7f06009d;

  public static final int color_815c14 = 0x7f06009e;

  public static final int color_828287 = 0x7f06009f;

  public static final int color_82898f = 0x7f0600a0;

  public static final int color_844b08 = 0x7f0600a1;

  public static final int color_85fff6dc = 0x7f0600a2;

  public static final int color_8790a1 = 0x7f0600a3;

  public static final int color_8a8a8f = 0x7f0600a4;

  public static final int color_8c1111 = 0x7f0600a5;

  public static final int color_938f98 = 0x7f0600a6;

  public static final int color_969E9F = 0x7f0600a7;

  public static final int color_979797 = 0x7f0600a8;

  /**
   * Entry 0x00aa, after color_979797 at 0x00a8. This name mixes digits with an uppercase B, and it
   * still sorts after color_979797 because '9' follows '7' at the third character.
   */
  public static final int color_9935280B = 0x7f0600aa;

  public static final int color_999b9d = 0x7f0600ab;

  /**
   * Entry 0x00ad, after color_999b9d at 0x00ab. This is the second step of two within four
   * entries, so short runs here are not dense either.
   */
  public static final int color_99ffd43b = 0x7f0600ad;

  public static final int color_9b9b9b = 0x7f0600ae;

  public static final int color_9da0a6 = 0x7f0600af;

  public static final int color_a29088 = 0x7f0600b0;

  public static final int color_a2a7b0 = 0x7f0600b1;

  public static final int color_address_select = 0x7f0600b2;

  public static final int color_af9898 = 0x7f0600b3;

  public static final int color_b0b17e = 0x7f0600b4;

  public static final int color_b24f55 = 0x7f0600b5;

  /**
   * Entry 0x00b7, after color_b24f55 at 0x00b5. Names such as color_button_text_white_black mix
   * with the hex-like color_ names purely by ASCII order; 'u' places this one after "b2".
   */
  public static final int color_button_text_white_black = 0x7f0600b7;

  public static final int color_button_text_white_black2 = 0x7f0600b8;

  public static final int color_c3c3c3 = 0x7f0600b9;

  public static final int color_cccccc = 0x7f0600ba;

  /**
   * Entry 0x00bd follows color_cccccc at 0x00ba, a step of three. That is the first place where
   * two consecutive indices, 0x00bb and 0x00bc, both lack a field.
   */
  public static final int color_d5d5d6 = 0x7f0600bd;

  public static final int color_d68c38 = 0x7f0600be;

  public static final int color_d8d8d8 = 0x7f0600bf;

  public static final int color_d9a000 = 0x7f0600c0;

  public static final int color_dad7de = 0x7f0600c1;

  public static final int color_de852b = 0x7f0600c2;

  public static final int color_dfa9ae = 0x7f0600c3;

  public static final int color_e0e0e0 = 0x7f0600c4;

  public static final int color_e2aa0e = 0x7f0600c5;

  public static final int color_e2cccf = 0x7f0600c6;

  public static final int color_e4e8ec = 0x7f0600c7;

  public static final int color_e5e5e5 = 0x7f0600c8;

  public static final int color_e79d15 = 0x7f0600c9;

  public static final int color_e8b913 = 0x7f0600ca;

  public static final int color_e8e8e8 = 0x7f0600cb;

  public static final int color_e9d0db = 0x7f0600cc;

  /**
   * Entry 0x00ce, after color_e9d0db at 0x00cc, a step of two.
   */
  public static final int color_eaebed = 0x7f0600ce;

  public static final int color_ebeef5 = 0x7f0600cf;

  /**
   * Entry 0x00d1, after color_ebeef5 at 0x00cf, another step of two. Fields here cannot be located
   * by arithmetic on their neighbours.
   */
  public static final int color_ee7744 = 0x7f0600d1;

  public static final int color_eeeeee = 0x7f0600d2;

  public static final int color_efa778 = 0x7f0600d3;

  public static final int color_eff9f4 = 0x7f0600d4;

  /**
   * color_f0 and color_f2 are two-digit names. Each sorts ahead of the longer names that share its
   * prefix, so color_f0 at 0xd5 precedes color_f0efef at 0xd6.
   */
  public static final int color_f0 = 0x7f0600d5;

  public static final int color_f0efef = 0x7f0600d6;

  public static final int color_f15f53 = 0x7f0600d7;

  public static final int color_f1f3f7 = 0x7f0600d8;

  public static final int color_f2 = 0x7f0600d9;

  public static final int color_f2f4f8 = 0x7f0600da;

  public static final int color_f3f3f3 = 0x7f0600db;

  public static final int color_f3f4f5 = 0x7f0600dc;

  public static final int color_f3f4f8 = 0x7f0600dd;

  /**
   * Entry 0x00df, after color_f3f4f8 at 0x00dd, a step of two.
   */
  public static final int color_f4f4f4 = 0x7f0600df;

  public static final int color_f5f5f6 = 0x7f0600e0;

  public static final int color_f5f7fa = 0x7f0600e1;

  public static final int color_f7d8c9 = 0x7f0600e2;

  public static final int color_f7f8f9 = 0x7f0600e3;

  /**
   * Entry 0x00e5, after color_f7f8f9 at 0x00e3, a step of two.
   */
  public static final int color_f8f8f8 = 0x7f0600e5;

  public static final int color_f8f8f9 = 0x7f0600e6;

  public static final int color_f8f8fb = 0x7f0600e7;

  public static final int color_f9d52f = 0x7f0600e8;

  public static final int color_f9e4d8 = 0x7f0600e9;

  public static final int color_f9f9f9 = 0x7f0600ea;

  public static final int color_f9f9fa = 0x7f0600eb;

  /**
   * color_fa at entry 0x00ec sorts before color_fa5a5a at 0x00ed. The shorter name comes first
   * even though both start with the same two hex-like characters.
   */
  public static final int color_fa = 0x7f0600ec;

  public static final int color_fa5a5a = 0x7f0600ed;

  public static final int color_fae4da = 0x7f0600ee;

  public static final int color_faf8ec = 0x7f0600ef;

  public static final int color_fb5449 = 0x7f0600f0;

  public static final int color_fbeeee = 0x7f0600f1;

  public static final int color_fceee0 = 0x7f0600f2;

  public static final int color_fcf8f8 = 0x7f0600f3;

  public static final int color_fcfbf6 = 0x7f0600f4;

  public static final int color_fdf15d = 0x7f0600f5;

  public static final int color_fefae9 = 0x7f0600f6;

  public static final int color_ff4747 = 0x7f0600f7;

  public static final int color_ff5f1c = 0x7f0600f8;

  public static final int color_ff6d6d = 0x7f0600f9;

  public static final int color_ffb5b5 = 0x7f0600fa;

  public static final int color_ffbc00 = 0x7f0600fb;

  public static final int color_ffc117 = 0x7f0600fc;

  public static final int color_ffc200 = 0x7f0600fd;

  public static final int color_ffd0a4 = 0x7f0600fe;

  public static final int color_ffd43b = 0x7f0600ff;

  /**
   * This name joins two hex-like parts with an underscore. It sorts directly after color_ffd43b
   * because that name is its prefix, giving entries 0xff and 0x100 in a row.
   */
  public static final int color_ffd43b_99ffd43b = 0x7f060100;

  public static final int color_ffd780 = 0x7f060101;

  public static final int color_ffdddd = 0x7f060102;

  public static final int color_ffe490 = 0x7f060103;

  public static final int color_ffe5b3 = 0x7f060104;

  public static final int color_ffe5e3 = 0x7f060105;

  public static final int color_ffeab2 = 0x7f060106;

  public static final int color_ffebad = 0x7f060107;

  public static final int color_ffecec = 0x7f060108;

  public static final int color_fff0f0 = 0x7f060109;

  public static final int color_fff2f2 = 0x7f06010a;

  public static final int color_fff5e0 = 0x7f06010b;

  public static final int color_fff6d1 = 0x7f06010c;

  public static final int color_fff7e1 = 0x7f06010d;

  public static final int color_fff7f4 = 0x7f06010e;

  public static final int color_fff7f7 = 0x7f06010f;

  public static final int color_fff8e5 = 0x7f060110;

  /**
   * Entry 0x0112 follows color_fff8e5 at 0x0110. At this point the low half crosses from one byte
   * into two bytes, but the top 16 bits stay 0x7f06.
   */
  public static final int color_fffac2 = 0x7f060112;

  public static final int color_fffcd6 = 0x7f060113;

  public static final int color_fffcda = 0x7f060114;

  public static final int color_fffcdd = 0x7f060115;

  public static final int color_fffdec = 0x7f060116;

  public static final int color_fffdfa = 0x7f060117;

  public static final int color_fffee7 = 0x7f060118;

  /**
   * Entry 0x011b, three above color_fffee7 at 0x0118. The skipped indices 0x0119 and 0x011a sit
   * between the last hex-like color_ name and the first worded one.
   */
  public static final int color_green = 0x7f06011b;

  public static final int color_green2_white = 0x7f06011c;

  public static final int color_home_bottom_tab = 0x7f06011d;

  /**
   * Entry 0x0120 follows color_home_bottom_tab at 0x011d, another step of three.
   */
  public static final int color_mask = 0x7f060120;

  public static final int color_orange = 0x7f060121;

  /**
   * Entry 0x013a = 314 comes right after color_orange at 0x0121 = 289. That is a step of 25, the
   * widest inside the color_ names, so 24 indices in between belong to no constant here.
   */
  public static final int color_primary_blue = 0x7f06013a;

  public static final int color_primary_gray = 0x7f06013b;

  public static final int color_primary_green2 = 0x7f06013c;

  public static final int color_primary_violet = 0x7f06013d;

  /**
   * Entry 0x013f, after color_primary_violet at 0x013d, a step of two.
   */
  public static final int color_secondary_green = 0x7f06013f;

  public static final int color_sendcoin = 0x7f060140;

  public static final int color_split = 0x7f060141;

  public static final int color_split_dim = 0x7f060142;

  public static final int color_split_dim2 = 0x7f060143;

  public static final int color_split_dim3 = 0x7f060144;

  public static final int color_split_eeeeee = 0x7f060145;

  public static final int color_title_black = 0x7f060146;

  public static final int color_topic_class = 0x7f060147;

  public static final int color_topic_tag = 0x7f060148;

  /**
   * Last of the color_ names, at entry 0x0149 = 329.
   */
  public static final int color_white_black = 0x7f060149;

  /**
   * Entry 0x0155 = 341, twelve above color_white_black at 0x0149. The eleven indices in between
   * have no field. This is the second widest step in the table.
   */
  public static final int cyan = 0x7f060155;

  /**
   * Opens a run of 38 design_ constants, from 0x0156 to design_snackbar_background_color at
   * 0x017b. Every index in that range is taken, so within the run the IDs are consecutive.
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f060156;

  public static final int design_box_stroke_color = 0x7f060157;

  public static final int design_dark_default_color_background = 0x7f060158;

  public static final int design_dark_default_color_error = 0x7f060159;

  public static final int design_dark_default_color_on_background = 0x7f06015a;

  public static final int design_dark_default_color_on_error = 0x7f06015b;

  public static final int design_dark_default_color_on_primary = 0x7f06015c;

  public static final int design_dark_default_color_on_secondary = 0x7f06015d;

  public static final int design_dark_default_color_on_surface = 0x7f06015e;

  public static final int design_dark_default_color_primary = 0x7f06015f;

  public static final int design_dark_default_color_primary_dark = 0x7f060160;

  public static final int design_dark_default_color_primary_variant = 0x7f060161;

  public static final int design_dark_default_color_secondary = 0x7f060162;

  public static final int design_dark_default_color_secondary_variant = 0x7f060163;

  public static final int design_dark_default_color_surface = 0x7f060164;

  /**
   * design_default_ sorts after design_dark_default_ because "def" follows "dar" ('e' after 'a').
   * The light-named set therefore starts at 0x0165, after the dark set ends at 0x0164.
   */
  public static final int design_default_color_background = 0x7f060165;

  public static final int design_default_color_error = 0x7f060166;

  public static final int design_default_color_on_background = 0x7f060167;

  public static final int design_default_color_on_error = 0x7f060168;

  public static final int design_default_color_on_primary = 0x7f060169;

  public static final int design_default_color_on_secondary = 0x7f06016a;

  public static final int design_default_color_on_surface = 0x7f06016b;

  public static final int design_default_color_primary = 0x7f06016c;

  public static final int design_default_color_primary_dark = 0x7f06016d;

  public static final int design_default_color_primary_variant = 0x7f06016e;

  public static final int design_default_color_secondary = 0x7f06016f;

  public static final int design_default_color_secondary_variant = 0x7f060170;

  public static final int design_default_color_surface = 0x7f060171;

  public static final int design_error = 0x7f060172;

  public static final int design_fab_shadow_end_color = 0x7f060173;

  public static final int design_fab_shadow_mid_color = 0x7f060174;

  public static final int design_fab_shadow_start_color = 0x7f060175;

  public static final int design_fab_stroke_end_inner_color = 0x7f060176;

  public static final int design_fab_stroke_end_outer_color = 0x7f060177;

  public static final int design_fab_stroke_top_inner_color = 0x7f060178;

  public static final int design_fab_stroke_top_outer_color = 0x7f060179;

  public static final int design_icon_tint = 0x7f06017a;

  public static final int design_snackbar_background_color = 0x7f06017b;

  /**
   * dialog_mask (0x017c) follows the design_ run. "di" sorts after "de", so it comes before the
   * dim_ names at 0x017d to 0x0180.
   */
  public static final int dialog_mask = 0x7f06017c;

  public static final int dim_foreground_disabled_material_dark = 0x7f06017d;

  public static final int dim_foreground_disabled_material_light = 0x7f06017e;

  public static final int dim_foreground_material_dark = 0x7f06017f;

  public static final int dim_foreground_material_light = 0x7f060180;

  public static final int download_btn_gray_trans = 0x7f060181;

  public static final int download_btn_orange = 0x7f060182;

  public static final int error_color_material_dark = 0x7f060183;

  public static final int error_color_material_light = 0x7f060184;

  public static final int et_gray1 = 0x7f060185;

  public static final int foreground_material_dark = 0x7f060186;

  public static final int foreground_material_light = 0x7f060187;

  /**
   * gray, gray1, gray2, gray3 and gray6 take 0x188 to 0x18c in a row. The digits in the names do
   * not match offsets; gray6 is only four entries past gray.
   */
  public static final int gray = 0x7f060188;

  public static final int gray1 = 0x7f060189;

  public static final int gray2 = 0x7f06018a;

  public static final int gray3 = 0x7f06018b;

  public static final int gray6 = 0x7f06018c;

  public static final int green_1 = 0x7f06018d;

  public static final int green_2 = 0x7f06018e;

  public static final int highlighted_text_material_dark = 0x7f06018f;

  public static final int highlighted_text_material_light = 0x7f060190;

  public static final int image_overlay_false = 0x7f060191;

  public static final int image_overlay_true = 0x7f060192;

  public static final int issue_alt_user = 0x7f060193;

  public static final int label_bg_tab_grey = 0x7f060194;

  public static final int label_bg_tab_light = 0x7f060195;

  public static final int label_text_tab_grey = 0x7f060196;

  public static final int label_text_tab_light = 0x7f060197;

  public static final int line = 0x7f060198;

  public static final int line_color = 0x7f060199;

  public static final int login_forget_password = 0x7f06019a;

  public static final int login_input_hint = 0x7f06019b;

  /**
   * Opens a run of 412 m3_ constants, from 0x019c = 412 through
   * m3_tonal_button_ripple_color_selector at 0x0337 = 823, with no index skipped. "m3" sorts
   * before every other m-name here because '3' precedes all letters.
   */
  public static final int m3_appbar_overlay_color = 0x7f06019c;

  public static final int m3_assist_chip_icon_tint_color = 0x7f06019d;

  public static final int m3_assist_chip_stroke_color = 0x7f06019e;

  public static final int m3_button_background_color_selector = 0x7f06019f;

  public static final int m3_button_foreground_color_selector = 0x7f0601a0;

  public static final int m3_button_outline_color_selector = 0x7f0601a1;

  public static final int m3_button_ripple_color = 0x7f0601a2;

  public static final int m3_button_ripple_color_selector = 0x7f0601a3;

  public static final int m3_calendar_item_disabled_text = 0x7f0601a4;

  public static final int m3_calendar_item_stroke_color = 0x7f0601a5;

  public static final int m3_card_foreground_color = 0x7f0601a6;

  public static final int m3_card_ripple_color = 0x7f0601a7;

  public static final int m3_card_stroke_color = 0x7f0601a8;

  public static final int m3_checkbox_button_icon_tint = 0x7f0601a9;

  public static final int m3_checkbox_button_tint = 0x7f0601aa;

  public static final int m3_chip_assist_text_color = 0x7f0601ab;

  public static final int m3_chip_background_color = 0x7f0601ac;

  public static final int m3_chip_ripple_color = 0x7f0601ad;

  public static final int m3_chip_stroke_color = 0x7f0601ae;

  public static final int m3_chip_text_color = 0x7f0601af;

  /**
   * m3_dark_ names follow m3_chip_ and precede m3_default_. The words after the prefix decide the
   * order, and "da" sorts before "de".
   */
  public static final int m3_dark_default_color_primary_text = 0x7f0601b0;

  public static final int m3_dark_default_color_secondary_text = 0x7f0601b1;

  public static final int m3_dark_highlighted_text = 0x7f0601b2;

  public static final int m3_dark_hint_foreground = 0x7f0601b3;

  public static final int m3_dark_primary_text_disable_only = 0x7f0601b4;

  public static final int m3_default_color_primary_text = 0x7f0601b5;

  public static final int m3_default_color_secondary_text = 0x7f0601b6;

  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f0601b7;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f0601b8;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f0601b9;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f0601ba;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f0601bb;

  public static final int m3_dynamic_default_color_primary_text = 0x7f0601bc;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f0601bd;

  public static final int m3_dynamic_highlighted_text = 0x7f0601be;

  public static final int m3_dynamic_hint_foreground = 0x7f0601bf;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f0601c0;

  public static final int m3_efab_ripple_color_selector = 0x7f0601c1;

  public static final int m3_elevated_chip_background_color = 0x7f0601c2;

  public static final int m3_fab_efab_background_color_selector = 0x7f0601c3;

  public static final int m3_fab_efab_foreground_color_selector = 0x7f0601c4;

  public static final int m3_fab_ripple_color_selector = 0x7f0601c5;

  public static final int m3_filled_icon_button_container_color_selector = 0x7f0601c6;

  public static final int m3_highlighted_text = 0x7f0601c7;

  public static final int m3_hint_foreground = 0x7f0601c8;

  public static final int m3_icon_button_icon_color_selector = 0x7f0601c9;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0601ca;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f0601cb;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f0601cc;

  public static final int m3_navigation_item_background_color = 0x7f0601cd;

  public static final int m3_navigation_item_icon_tint = 0x7f0601ce;

  public static final int m3_navigation_item_ripple_color = 0x7f0601cf;

  public static final int m3_navigation_item_text_color = 0x7f0601d0;

  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f0601d1;

  public static final int m3_navigation_rail_item_with_indicator_label_tint = 0x7f0601d2;

  public static final int m3_navigation_rail_ripple_color_selector = 0x7f0601d3;

  public static final int m3_popupmenu_overlay_color = 0x7f0601d4;

  public static final int m3_primary_text_disable_only = 0x7f0601d5;

  public static final int m3_radiobutton_button_tint = 0x7f0601d6;

  public static final int m3_radiobutton_ripple_tint = 0x7f0601d7;

  /**
   * Opens 167 consecutive m3_ref_palette_ constants, from 0x01d8 = 472 to m3_ref_palette_white at
   * 0x027e = 638. "black" and "white" bracket the run because 'b' and 'w' sort around "dynamic",
   * "error", "neutral", "primary", "secondary" and "tertiary".
   */
  public static final int m3_ref_palette_black = 0x7f0601d8;

  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f0601d9;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f0601da;

  /**
   * The numeric suffixes sort as text, not as numbers. neutral100 (0x01db) comes before neutral12
   * (0x01dc) because '0' precedes '2' at the second digit, and neutral10 (0x01da) comes before
   * both.
   */
  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f0601db;

  public static final int m3_ref_palette_dynamic_neutral12 = 0x7f0601dc;

  public static final int m3_ref_palette_dynamic_neutral17 = 0x7f0601dd;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f0601de;

  public static final int m3_ref_palette_dynamic_neutral22 = 0x7f0601df;

  public static final int m3_ref_palette_dynamic_neutral24 = 0x7f0601e0;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f0601e1;

  /**
   * neutral4 is 0x01e2, one above neutral30 at 0x01e1 and one below neutral40 at 0x01e3. A suffix
   * cannot be turned into an offset; look up the named field.
   */
  public static final int m3_ref_palette_dynamic_neutral4 = 0x7f0601e2;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f0601e3;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f0601e4;

  public static final int m3_ref_palette_dynamic_neutral6 = 0x7f0601e5;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f0601e6;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f0601e7;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f0601e8;

  public static final int m3_ref_palette_dynamic_neutral87 = 0x7f0601e9;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f0601ea;

  public static final int m3_ref_palette_dynamic_neutral92 = 0x7f0601eb;

  public static final int m3_ref_palette_dynamic_neutral94 = 0x7f0601ec;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f0601ed;

  public static final int m3_ref_palette_dynamic_neutral96 = 0x7f0601ee;

  public static final int m3_ref_palette_dynamic_neutral98 = 0x7f0601ef;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f0601f0;

  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0601f1;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0601f2;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0601f3;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0601f4;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0601f5;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0601f6;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0601f7;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0601f8;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0601f9;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0601fa;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0601fb;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0601fc;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f0601fd;

  /**
   * The dynamic_primary suffixes 0, 10, 100, 20, ... 99 take 13 consecutive entries, 0x01fe to
   * 0x020a. The same thirteen-step pattern repeats for secondary and tertiary, and later for the
   * m3_ref_palette_error set.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 0x7f0601fe;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f0601ff;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f060200;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f060201;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f060202;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f060203;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f060204;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f060205;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f060206;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f060207;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f060208;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f060209;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f06020a;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f06020b;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f06020c;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f06020d;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06020e;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06020f;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f060210;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f060211;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f060212;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f060213;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f060214;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f060215;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f060216;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f060217;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f060218;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f060219;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f06021a;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f06021b;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f06021c;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f06021d;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f06021e;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f06021f;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f060220;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f060221;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f060222;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f060223;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f060224;

  public static final int m3_ref_palette_error0 = 0x7f060225;

  public static final int m3_ref_palette_error10 = 0x7f060226;

  public static final int m3_ref_palette_error100 = 0x7f060227;

  public static final int m3_ref_palette_error20 = 0x7f060228;

  public static final int m3_ref_palette_error30 = 0x7f060229;

  public static final int m3_ref_palette_error40 = 0x7f06022a;

  public static final int m3_ref_palette_error50 = 0x7f06022b;

  public static final int m3_ref_palette_error60 = 0x7f06022c;

  public static final int m3_ref_palette_error70 = 0x7f06022d;

  public static final int m3_ref_palette_error80 = 0x7f06022e;

  public static final int m3_ref_palette_error90 = 0x7f06022f;

  public static final int m3_ref_palette_error95 = 0x7f060230;

  public static final int m3_ref_palette_error99 = 0x7f060231;

  /**
   * The neutral set without "dynamic" repeats the dynamic neutral suffix list, 4, 6, 12, 17, 22,
   * 24 and 87 included, at entries 0x0232 to 0x0249. Equal suffixes do not give equal offsets:
   * neutral0 is 0x0232 here against 0x01d9 in the dynamic set.
   */
  public static final int m3_ref_palette_neutral0 = 0x7f060232;

  public static final int m3_ref_palette_neutral10 = 0x7f060233;

  public static final int m3_ref_palette_neutral100 = 0x7f060234;

  public static final int m3_ref_palette_neutral12 = 0x7f060235;

  public static final int m3_ref_palette_neutral17 = 0x7f060236;

  public static final int m3_ref_palette_neutral20 = 0x7f060237;

  public static final int m3_ref_palette_neutral22 = 0x7f060238;

  public static final int m3_ref_palette_neutral24 = 0x7f060239;

  public static final int m3_ref_palette_neutral30 = 0x7f06023a;

  public static final int m3_ref_palette_neutral4 = 0x7f06023b;

  public static final int m3_ref_palette_neutral40 = 0x7f06023c;

  public static final int m3_ref_palette_neutral50 = 0x7f06023d;

  public static final int m3_ref_palette_neutral6 = 0x7f06023e;

  public static final int m3_ref_palette_neutral60 = 0x7f06023f;

  public static final int m3_ref_palette_neutral70 = 0x7f060240;

  public static final int m3_ref_palette_neutral80 = 0x7f060241;

  public static final int m3_ref_palette_neutral87 = 0x7f060242;

  public static final int m3_ref_palette_neutral90 = 0x7f060243;

  public static final int m3_ref_palette_neutral92 = 0x7f060244;

  public static final int m3_ref_palette_neutral94 = 0x7f060245;

  public static final int m3_ref_palette_neutral95 = 0x7f060246;

  public static final int m3_ref_palette_neutral96 = 0x7f060247;

  public static final int m3_ref_palette_neutral98 = 0x7f060248;

  public static final int m3_ref_palette_neutral99 = 0x7f060249;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f06024a;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f06024b;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f06024c;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f06024d;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f06024e;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f06024f;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f060250;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f060251;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f060252;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f060253;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f060254;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f060255;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f060256;

  public static final int m3_ref_palette_primary0 = 0x7f060257;

  public static final int m3_ref_palette_primary10 = 0x7f060258;

  public static final int m3_ref_palette_primary100 = 0x7f060259;

  public static final int m3_ref_palette_primary20 = 0x7f06025a;

  public static final int m3_ref_palette_primary30 = 0x7f06025b;

  public static final int m3_ref_palette_primary40 = 0x7f06025c;

  public static final int m3_ref_palette_primary50 = 0x7f06025d;

  public static final int m3_ref_palette_primary60 = 0x7f06025e;

  public static final int m3_ref_palette_primary70 = 0x7f06025f;

  public static final int m3_ref_palette_primary80 = 0x7f060260;

  public static final int m3_ref_palette_primary90 = 0x7f060261;

  public static final int m3_ref_palette_primary95 = 0x7f060262;

  public static final int m3_ref_palette_primary99 = 0x7f060263;

  public static final int m3_ref_palette_secondary0 = 0x7f060264;

  public static final int m3_ref_palette_secondary10 = 0x7f060265;

  public static final int m3_ref_palette_secondary100 = 0x7f060266;

  public static final int m3_ref_palette_secondary20 = 0x7f060267;

  public static final int m3_ref_palette_secondary30 = 0x7f060268;

  public static final int m3_ref_palette_secondary40 = 0x7f060269;

  public static final int m3_ref_palette_secondary50 = 0x7f06026a;

  public static final int m3_ref_palette_secondary60 = 0x7f06026b;

  public static final int m3_ref_palette_secondary70 = 0x7f06026c;

  public static final int m3_ref_palette_secondary80 = 0x7f06026d;

  public static final int m3_ref_palette_secondary90 = 0x7f06026e;

  public static final int m3_ref_palette_secondary95 = 0x7f06026f;

  public static final int m3_ref_palette_secondary99 = 0x7f060270;

  public static final int m3_ref_palette_tertiary0 = 0x7f060271;

  public static final int m3_ref_palette_tertiary10 = 0x7f060272;

  public static final int m3_ref_palette_tertiary100 = 0x7f060273;

  public static final int m3_ref_palette_tertiary20 = 0x7f060274;

  public static final int m3_ref_palette_tertiary30 = 0x7f060275;

  public static final int m3_ref_palette_tertiary40 = 0x7f060276;

  public static final int m3_ref_palette_tertiary50 = 0x7f060277;

  public static final int m3_ref_palette_tertiary60 = 0x7f060278;

  public static final int m3_ref_palette_tertiary70 = 0x7f060279;

  public static final int m3_ref_palette_tertiary80 = 0x7f06027a;

  public static final int m3_ref_palette_tertiary90 = 0x7f06027b;

  public static final int m3_ref_palette_tertiary95 = 0x7f06027c;

  public static final int m3_ref_palette_tertiary99 = 0x7f06027d;

  /**
   * Entry 0x027e = 638 is the last m3_ref_palette_ field.
   * m3_selection_control_ripple_color_selector follows at 0x027f with no skipped index.
   */
  public static final int m3_ref_palette_white = 0x7f06027e;

  public static final int m3_selection_control_ripple_color_selector = 0x7f06027f;

  public static final int m3_simple_item_ripple_color = 0x7f060280;

  public static final int m3_slider_active_track_color = 0x7f060281;

  public static final int m3_slider_halo_color = 0x7f060282;

  public static final int m3_slider_inactive_track_color = 0x7f060283;

  public static final int m3_slider_thumb_color = 0x7f060284;

  public static final int m3_switch_thumb_tint = 0x7f060285;

  public static final int m3_switch_track_tint = 0x7f060286;

  /**
   * Opens 152 consecutive m3_sys_color_ constants, from 0x0287 = 647 to 0x031e = 798. Within them
   * the dark, dynamic and light sets are each sorted separately by the rest of the name.
   */
  public static final int m3_sys_color_dark_background = 0x7f060287;

  public static final int m3_sys_color_dark_error = 0x7f060288;

  public static final int m3_sys_color_dark_error_container = 0x7f060289;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f06028a;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f06028b;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f06028c;

  public static final int m3_sys_color_dark_on_background = 0x7f06028d;

  public static final int m3_sys_color_dark_on_error = 0x7f06028e;

  public static final int m3_sys_color_dark_on_error_container = 0x7f06028f;

  public static final int m3_sys_color_dark_on_primary = 0x7f060290;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f060291;

  public static final int m3_sys_color_dark_on_secondary = 0x7f060292;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f060293;

  public static final int m3_sys_color_dark_on_surface = 0x7f060294;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f060295;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f060296;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f060297;

  public static final int m3_sys_color_dark_outline = 0x7f060298;

  public static final int m3_sys_color_dark_outline_variant = 0x7f060299;

  public static final int m3_sys_color_dark_primary = 0x7f06029a;

  public static final int m3_sys_color_dark_primary_container = 0x7f06029b;

  public static final int m3_sys_color_dark_secondary = 0x7f06029c;

  public static final int m3_sys_color_dark_secondary_container = 0x7f06029d;

  public static final int m3_sys_color_dark_surface = 0x7f06029e;

  public static final int m3_sys_color_dark_surface_bright = 0x7f06029f;

  public static final int m3_sys_color_dark_surface_container = 0x7f0602a0;

  public static final int m3_sys_color_dark_surface_container_high = 0x7f0602a1;

  public static final int m3_sys_color_dark_surface_container_highest = 0x7f0602a2;

  public static final int m3_sys_color_dark_surface_container_low = 0x7f0602a3;

  public static final int m3_sys_color_dark_surface_container_lowest = 0x7f0602a4;

  public static final int m3_sys_color_dark_surface_dim = 0x7f0602a5;

  public static final int m3_sys_color_dark_surface_variant = 0x7f0602a6;

  public static final int m3_sys_color_dark_tertiary = 0x7f0602a7;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f0602a8;

  /**
   * m3_sys_color_dynamic_dark_ starts at 0x02a9, right after m3_sys_color_dark_tertiary_container
   * at 0x02a8. "dark" sorts before "dynamic" because 'a' precedes 'y'.
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f0602a9;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0602aa;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0602ab;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0602ac;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f0602ad;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f0602ae;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0602af;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f0602b0;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0602b1;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f0602b2;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0602b3;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0602b4;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0602b5;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f0602b6;

  public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f0602b7;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f0602b8;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f0602b9;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f0602ba;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f0602bb;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f0602bc;

  public static final int m3_sys_color_dynamic_dark_surface_bright = 0x7f0602bd;

  public static final int m3_sys_color_dynamic_dark_surface_container = 0x7f0602be;

  public static final int m3_sys_color_dynamic_dark_surface_container_high = 0x7f0602bf;

  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f0602c0;

  public static final int m3_sys_color_dynamic_dark_surface_container_low = 0x7f0602c1;

  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f0602c2;

  public static final int m3_sys_color_dynamic_dark_surface_dim = 0x7f0602c3;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f0602c4;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f0602c5;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0602c6;

  public static final int m3_sys_color_dynamic_light_background = 0x7f0602c7;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0602c8;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f0602c9;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f0602ca;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f0602cb;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f0602cc;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f0602cd;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f0602ce;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0602cf;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f0602d0;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0602d1;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f0602d2;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0602d3;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f0602d4;

  public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f0602d5;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f0602d6;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f0602d7;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f0602d8;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f0602d9;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f0602da;

  public static final int m3_sys_color_dynamic_light_surface_bright = 0x7f0602db;

  public static final int m3_sys_color_dynamic_light_surface_container = 0x7f0602dc;

  public static final int m3_sys_color_dynamic_light_surface_container_high = 0x7f0602dd;

  public static final int m3_sys_color_dynamic_light_surface_container_highest = 0x7f0602de;

  public static final int m3_sys_color_dynamic_light_surface_container_low = 0x7f0602df;

  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f0602e0;

  public static final int m3_sys_color_dynamic_light_surface_dim = 0x7f0602e1;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f0602e2;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f0602e3;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f0602e4;

  /**
   * The dynamic fixed names come after m3_sys_color_dynamic_light_tertiary_container (0x02e4).
   * "on_" and the "primary"/"secondary"/"tertiary" words sort after "light".
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 0x7f0602e5;

  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f0602e6;

  public static final int m3_sys_color_dynamic_on_secondary_fixed = 0x7f0602e7;

  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f0602e8;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f0602e9;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f0602ea;

  public static final int m3_sys_color_dynamic_primary_fixed = 0x7f0602eb;

  public static final int m3_sys_color_dynamic_primary_fixed_dim = 0x7f0602ec;

  public static final int m3_sys_color_dynamic_secondary_fixed = 0x7f0602ed;

  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f0602ee;

  public static final int m3_sys_color_dynamic_tertiary_fixed = 0x7f0602ef;

  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f0602f0;

  public static final int m3_sys_color_light_background = 0x7f0602f1;

  public static final int m3_sys_color_light_error = 0x7f0602f2;

  public static final int m3_sys_color_light_error_container = 0x7f0602f3;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f0602f4;

  public static final int m3_sys_color_light_inverse_primary = 0x7f0602f5;

  public static final int m3_sys_color_light_inverse_surface = 0x7f0602f6;

  public static final int m3_sys_color_light_on_background = 0x7f0602f7;

  public static final int m3_sys_color_light_on_error = 0x7f0602f8;

  public static final int m3_sys_color_light_on_error_container = 0x7f0602f9;

  public static final int m3_sys_color_light_on_primary = 0x7f0602fa;

  public static final int m3_sys_color_light_on_primary_container = 0x7f0602fb;

  public static final int m3_sys_color_light_on_secondary = 0x7f0602fc;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f0602fd;

  public static final int m3_sys_color_light_on_surface = 0x7f0602fe;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f0602ff;

  public static final int m3_sys_color_light_on_tertiary = 0x7f060300;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f060301;

  public static final int m3_sys_color_light_outline = 0x7f060302;

  public static final int m3_sys_color_light_outline_variant = 0x7f060303;

  public static final int m3_sys_color_light_primary = 0x7f060304;

  public static final int m3_sys_color_light_primary_container = 0x7f060305;

  public static final int m3_sys_color_light_secondary = 0x7f060306;

  public static final int m3_sys_color_light_secondary_container = 0x7f060307;

  public static final int m3_sys_color_light_surface = 0x7f060308;

  public static final int m3_sys_color_light_surface_bright = 0x7f060309;

  public static final int m3_sys_color_light_surface_container = 0x7f06030a;

  public static final int m3_sys_color_light_surface_container_high = 0x7f06030b;

  public static final int m3_sys_color_light_surface_container_highest = 0x7f06030c;

  public static final int m3_sys_color_light_surface_container_low = 0x7f06030d;

  public static final int m3_sys_color_light_surface_container_lowest = 0x7f06030e;

  public static final int m3_sys_color_light_surface_dim = 0x7f06030f;

  public static final int m3_sys_color_light_surface_variant = 0x7f060310;

  public static final int m3_sys_color_light_tertiary = 0x7f060311;

  public static final int m3_sys_color_light_tertiary_container = 0x7f060312;

  /**
   * These un-prefixed fixed names, 0x0313 to 0x031e, sort after m3_sys_color_light_ because 'o',
   * 'p', 's' and 't' all follow 'l'.
   */
  public static final int m3_sys_color_on_primary_fixed = 0x7f060313;

  public static final int m3_sys_color_on_primary_fixed_variant = 0x7f060314;

  public static final int m3_sys_color_on_secondary_fixed = 0x7f060315;

  public static final int m3_sys_color_on_secondary_fixed_variant = 0x7f060316;

  public static final int m3_sys_color_on_tertiary_fixed = 0x7f060317;

  public static final int m3_sys_color_on_tertiary_fixed_variant = 0x7f060318;

  public static final int m3_sys_color_primary_fixed = 0x7f060319;

  public static final int m3_sys_color_primary_fixed_dim = 0x7f06031a;

  public static final int m3_sys_color_secondary_fixed = 0x7f06031b;

  public static final int m3_sys_color_secondary_fixed_dim = 0x7f06031c;

  public static final int m3_sys_color_tertiary_fixed = 0x7f06031d;

  public static final int m3_sys_color_tertiary_fixed_dim = 0x7f06031e;

  public static final int m3_tabs_icon_color = 0x7f06031f;

  public static final int m3_tabs_icon_color_secondary = 0x7f060320;

  public static final int m3_tabs_ripple_color = 0x7f060321;

  public static final int m3_tabs_ripple_color_secondary = 0x7f060322;

  public static final int m3_tabs_text_color = 0x7f060323;

  public static final int m3_tabs_text_color_secondary = 0x7f060324;

  public static final int m3_text_button_background_color_selector = 0x7f060325;

  public static final int m3_text_button_foreground_color_selector = 0x7f060326;

  public static final int m3_text_button_ripple_color_selector = 0x7f060327;

  public static final int m3_textfield_filled_background_color = 0x7f060328;

  public static final int m3_textfield_indicator_text_color = 0x7f060329;

  public static final int m3_textfield_input_text_color = 0x7f06032a;

  public static final int m3_textfield_label_color = 0x7f06032b;

  public static final int m3_textfield_stroke_color = 0x7f06032c;

  public static final int m3_timepicker_button_background_color = 0x7f06032d;

  public static final int m3_timepicker_button_ripple_color = 0x7f06032e;

  public static final int m3_timepicker_button_text_color = 0x7f06032f;

  public static final int m3_timepicker_clock_text_color = 0x7f060330;

  public static final int m3_timepicker_display_background_color = 0x7f060331;

  public static final int m3_timepicker_display_ripple_color = 0x7f060332;

  public static final int m3_timepicker_display_text_color = 0x7f060333;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f060334;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f060335;

  public static final int m3_timepicker_time_input_stroke_color = 0x7f060336;

  public static final int m3_tonal_button_ripple_color_selector = 0x7f060337;

  /**
   * Entry 0x0338 = 824, between the last m3_ entry at 0x0337 and the first material_ entry at
   * 0x0339. "mai" sorts before "mat" because 'i' precedes 't'.
   */
  public static final int main_color = 0x7f060338;

  /**
   * Opens 156 consecutive material_ constants, from 0x0339 = 825 to
   * material_timepicker_modebutton_tint at 0x03d4 = 980.
   */
  public static final int material_blue_grey_800 = 0x7f060339;

  public static final int material_blue_grey_900 = 0x7f06033a;

  public static final int material_blue_grey_950 = 0x7f06033b;

  public static final int material_cursor_color = 0x7f06033c;

  public static final int material_deep_teal_200 = 0x7f06033d;

  public static final int material_deep_teal_500 = 0x7f06033e;

  public static final int material_divider_color = 0x7f06033f;

  /**
   * material_dynamic_ suffixes follow the same text sort as the m3 palettes. neutral100 lands at
   * 0x0342 between neutral10 (0x0341) and neutral20 (0x0343).
   */
  public static final int material_dynamic_neutral0 = 0x7f060340;

  public static final int material_dynamic_neutral10 = 0x7f060341;

  public static final int material_dynamic_neutral100 = 0x7f060342;

  public static final int material_dynamic_neutral20 = 0x7f060343;

  public static final int material_dynamic_neutral30 = 0x7f060344;

  public static final int material_dynamic_neutral40 = 0x7f060345;

  public static final int material_dynamic_neutral50 = 0x7f060346;

  public static final int material_dynamic_neutral60 = 0x7f060347;

  public static final int material_dynamic_neutral70 = 0x7f060348;

  public static final int material_dynamic_neutral80 = 0x7f060349;

  public static final int material_dynamic_neutral90 = 0x7f06034a;

  public static final int material_dynamic_neutral95 = 0x7f06034b;

  public static final int material_dynamic_neutral99 = 0x7f06034c;

  public static final int material_dynamic_neutral_variant0 = 0x7f06034d;

  public static final int material_dynamic_neutral_variant10 = 0x7f06034e;

  public static final int material_dynamic_neutral_variant100 = 0x7f06034f;

  public static final int material_dynamic_neutral_variant20 = 0x7f060350;

  public static final int material_dynamic_neutral_variant30 = 0x7f060351;

  public static final int material_dynamic_neutral_variant40 = 0x7f060352;

  public static final int material_dynamic_neutral_variant50 = 0x7f060353;

  public static final int material_dynamic_neutral_variant60 = 0x7f060354;

  public static final int material_dynamic_neutral_variant70 = 0x7f060355;

  public static final int material_dynamic_neutral_variant80 = 0x7f060356;

  public static final int material_dynamic_neutral_variant90 = 0x7f060357;

  public static final int material_dynamic_neutral_variant95 = 0x7f060358;

  public static final int material_dynamic_neutral_variant99 = 0x7f060359;

  public static final int material_dynamic_primary0 = 0x7f06035a;

  public static final int material_dynamic_primary10 = 0x7f06035b;

  public static final int material_dynamic_primary100 = 0x7f06035c;

  public static final int material_dynamic_primary20 = 0x7f06035d;

  public static final int material_dynamic_primary30 = 0x7f06035e;

  public static final int material_dynamic_primary40 = 0x7f06035f;

  public static final int material_dynamic_primary50 = 0x7f060360;

  public static final int material_dynamic_primary60 = 0x7f060361;

  public static final int material_dynamic_primary70 = 0x7f060362;

  public static final int material_dynamic_primary80 = 0x7f060363;

  public static final int material_dynamic_primary90 = 0x7f060364;

  public static final int material_dynamic_primary95 = 0x7f060365;

  public static final int material_dynamic_primary99 = 0x7f060366;

  public static final int material_dynamic_secondary0 = 0x7f060367;

  public static final int material_dynamic_secondary10 = 0x7f060368;

  public static final int material_dynamic_secondary100 = 0x7f060369;

  public static final int material_dynamic_secondary20 = 0x7f06036a;

  public static final int material_dynamic_secondary30 = 0x7f06036b;

  public static final int material_dynamic_secondary40 = 0x7f06036c;

  public static final int material_dynamic_secondary50 = 0x7f06036d;

  public static final int material_dynamic_secondary60 = 0x7f06036e;

  public static final int material_dynamic_secondary70 = 0x7f06036f;

  public static final int material_dynamic_secondary80 = 0x7f060370;

  public static final int material_dynamic_secondary90 = 0x7f060371;

  public static final int material_dynamic_secondary95 = 0x7f060372;

  public static final int material_dynamic_secondary99 = 0x7f060373;

  public static final int material_dynamic_tertiary0 = 0x7f060374;

  public static final int material_dynamic_tertiary10 = 0x7f060375;

  public static final int material_dynamic_tertiary100 = 0x7f060376;

  public static final int material_dynamic_tertiary20 = 0x7f060377;

  public static final int material_dynamic_tertiary30 = 0x7f060378;

  public static final int material_dynamic_tertiary40 = 0x7f060379;

  public static final int material_dynamic_tertiary50 = 0x7f06037a;

  public static final int material_dynamic_tertiary60 = 0x7f06037b;

  public static final int material_dynamic_tertiary70 = 0x7f06037c;

  public static final int material_dynamic_tertiary80 = 0x7f06037d;

  public static final int material_dynamic_tertiary90 = 0x7f06037e;

  public static final int material_dynamic_tertiary95 = 0x7f06037f;

  public static final int material_dynamic_tertiary99 = 0x7f060380;

  public static final int material_grey_100 = 0x7f060381;

  public static final int material_grey_300 = 0x7f060382;

  public static final int material_grey_50 = 0x7f060383;

  public static final int material_grey_600 = 0x7f060384;

  public static final int material_grey_800 = 0x7f060385;

  public static final int material_grey_850 = 0x7f060386;

  public static final int material_grey_900 = 0x7f060387;

  public static final int material_harmonized_color_error = 0x7f060388;

  public static final int material_harmonized_color_error_container = 0x7f060389;

  public static final int material_harmonized_color_on_error = 0x7f06038a;

  public static final int material_harmonized_color_on_error_container = 0x7f06038b;

  public static final int material_on_background_disabled = 0x7f06038c;

  public static final int material_on_background_emphasis_high_type = 0x7f06038d;

  public static final int material_on_background_emphasis_medium = 0x7f06038e;

  public static final int material_on_primary_disabled = 0x7f06038f;

  public static final int material_on_primary_emphasis_high_type = 0x7f060390;

  public static final int material_on_primary_emphasis_medium = 0x7f060391;

  public static final int material_on_surface_disabled = 0x7f060392;

  public static final int material_on_surface_emphasis_high_type = 0x7f060393;

  public static final int material_on_surface_emphasis_medium = 0x7f060394;

  public static final int material_on_surface_stroke = 0x7f060395;

  /**
   * The double underscore in this name sorts before "_color" because '_' (95) precedes 'c' (99).
   * The two highlighted_text fields at 0x0396 and 0x0397 therefore come ahead of all
   * material_personalized_color_ names.
   */
  public static final int material_personalized__highlighted_text = 0x7f060396;

  public static final int material_personalized__highlighted_text_inverse = 0x7f060397;

  public static final int material_personalized_color_background = 0x7f060398;

  public static final int material_personalized_color_control_activated = 0x7f060399;

  public static final int material_personalized_color_control_highlight = 0x7f06039a;

  public static final int material_personalized_color_control_normal = 0x7f06039b;

  public static final int material_personalized_color_error = 0x7f06039c;

  public static final int material_personalized_color_error_container = 0x7f06039d;

  public static final int material_personalized_color_on_background = 0x7f06039e;

  public static final int material_personalized_color_on_error = 0x7f06039f;

  public static final int material_personalized_color_on_error_container = 0x7f0603a0;

  public static final int material_personalized_color_on_primary = 0x7f0603a1;

  public static final int material_personalized_color_on_primary_container = 0x7f0603a2;

  public static final int material_personalized_color_on_secondary = 0x7f0603a3;

  public static final int material_personalized_color_on_secondary_container = 0x7f0603a4;

  public static final int material_personalized_color_on_surface = 0x7f0603a5;

  public static final int material_personalized_color_on_surface_inverse = 0x7f0603a6;

  public static final int material_personalized_color_on_surface_variant = 0x7f0603a7;

  public static final int material_personalized_color_on_tertiary = 0x7f0603a8;

  public static final int material_personalized_color_on_tertiary_container = 0x7f0603a9;

  public static final int material_personalized_color_outline = 0x7f0603aa;

  public static final int material_personalized_color_outline_variant = 0x7f0603ab;

  public static final int material_personalized_color_primary = 0x7f0603ac;

  public static final int material_personalized_color_primary_container = 0x7f0603ad;

  public static final int material_personalized_color_primary_inverse = 0x7f0603ae;

  public static final int material_personalized_color_primary_text = 0x7f0603af;

  public static final int material_personalized_color_primary_text_inverse = 0x7f0603b0;

  public static final int material_personalized_color_secondary = 0x7f0603b1;

  public static final int material_personalized_color_secondary_container = 0x7f0603b2;

  public static final int material_personalized_color_secondary_text = 0x7f0603b3;

  public static final int material_personalized_color_secondary_text_inverse = 0x7f0603b4;

  public static final int material_personalized_color_surface = 0x7f0603b5;

  public static final int material_personalized_color_surface_bright = 0x7f0603b6;

  public static final int material_personalized_color_surface_container = 0x7f0603b7;

  public static final int material_personalized_color_surface_container_high = 0x7f0603b8;

  public static final int material_personalized_color_surface_container_highest = 0x7f0603b9;

  public static final int material_personalized_color_surface_container_low = 0x7f0603ba;

  public static final int material_personalized_color_surface_container_lowest = 0x7f0603bb;

  public static final int material_personalized_color_surface_dim = 0x7f0603bc;

  public static final int material_personalized_color_surface_inverse = 0x7f0603bd;

  public static final int material_personalized_color_surface_variant = 0x7f0603be;

  public static final int material_personalized_color_tertiary = 0x7f0603bf;

  public static final int material_personalized_color_tertiary_container = 0x7f0603c0;

  public static final int material_personalized_color_text_hint_foreground_inverse = 0x7f0603c1;

  public static final int material_personalized_color_text_primary_inverse = 0x7f0603c2;

  public static final int material_personalized_color_text_primary_inverse_disable_only = 0x7f0603c3;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f0603c4;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f0603c5;

  public static final int material_personalized_hint_foreground = 0x7f0603c6;

  public static final int material_personalized_hint_foreground_inverse = 0x7f0603c7;

  public static final int material_personalized_primary_inverse_text_disable_only = 0x7f0603c8;

  public static final int material_personalized_primary_text_disable_only = 0x7f0603c9;

  public static final int material_slider_active_tick_marks_color = 0x7f0603ca;

  public static final int material_slider_active_track_color = 0x7f0603cb;

  public static final int material_slider_halo_color = 0x7f0603cc;

  public static final int material_slider_inactive_tick_marks_color = 0x7f0603cd;

  public static final int material_slider_inactive_track_color = 0x7f0603ce;

  public static final int material_slider_thumb_color = 0x7f0603cf;

  public static final int material_timepicker_button_background = 0x7f0603d0;

  public static final int material_timepicker_button_stroke = 0x7f0603d1;

  public static final int material_timepicker_clock_text_color = 0x7f0603d2;

  public static final int material_timepicker_clockface = 0x7f0603d3;

  public static final int material_timepicker_modebutton_tint = 0x7f0603d4;

  /**
   * Opens 55 consecutive mtrl_ constants, from 0x03d5 = 981 to
   * mtrl_textinput_hovered_box_stroke_color at 0x040b = 1035.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0603d5;

  public static final int mtrl_btn_ripple_color = 0x7f0603d6;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0603d7;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0603d8;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0603d9;

  public static final int mtrl_btn_text_color_disabled = 0x7f0603da;

  public static final int mtrl_btn_text_color_selector = 0x7f0603db;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0603dc;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0603dd;

  public static final int mtrl_calendar_selected_range = 0x7f0603de;

  public static final int mtrl_card_view_foreground = 0x7f0603df;

  public static final int mtrl_card_view_ripple = 0x7f0603e0;

  public static final int mtrl_chip_background_color = 0x7f0603e1;

  public static final int mtrl_chip_close_icon_tint = 0x7f0603e2;

  public static final int mtrl_chip_surface_color = 0x7f0603e3;

  public static final int mtrl_chip_text_color = 0x7f0603e4;

  public static final int mtrl_choice_chip_background_color = 0x7f0603e5;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0603e6;

  public static final int mtrl_choice_chip_text_color = 0x7f0603e7;

  public static final int mtrl_error = 0x7f0603e8;

  public static final int mtrl_fab_bg_color_selector = 0x7f0603e9;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0603ea;

  public static final int mtrl_fab_ripple_color = 0x7f0603eb;

  public static final int mtrl_filled_background_color = 0x7f0603ec;

  public static final int mtrl_filled_icon_tint = 0x7f0603ed;

  public static final int mtrl_filled_stroke_color = 0x7f0603ee;

  public static final int mtrl_indicator_text_color = 0x7f0603ef;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0603f0;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0603f1;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0603f2;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0603f3;

  public static final int mtrl_navigation_item_background_color = 0x7f0603f4;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0603f5;

  public static final int mtrl_navigation_item_text_color = 0x7f0603f6;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0603f7;

  public static final int mtrl_on_surface_ripple_color = 0x7f0603f8;

  public static final int mtrl_outlined_icon_tint = 0x7f0603f9;

  public static final int mtrl_outlined_stroke_color = 0x7f0603fa;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0603fb;

  public static final int mtrl_scrim_color = 0x7f0603fc;

  public static final int mtrl_switch_thumb_icon_tint = 0x7f0603fd;

  public static final int mtrl_switch_thumb_tint = 0x7f0603fe;

  public static final int mtrl_switch_track_decoration_tint = 0x7f0603ff;

  public static final int mtrl_switch_track_tint = 0x7f060400;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060401;

  public static final int mtrl_tabs_icon_color_selector = 0x7f060402;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f060403;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f060404;

  public static final int mtrl_tabs_ripple_color = 0x7f060405;

  public static final int mtrl_text_btn_text_color_selector = 0x7f060406;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f060407;

  public static final int mtrl_textinput_disabled_color = 0x7f060408;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060409;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f06040a;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f06040b;

  /**
   * Entry 0x040c = 1036, directly after the mtrl_ run; "n" follows "m".
   */
  public static final int normal_bg_primary = 0x7f06040c;

  public static final int normal_text_color_primary = 0x7f06040d;

  public static final int normal_text_color_quartus = 0x7f06040e;

  public static final int normal_text_color_secondary = 0x7f06040f;

  public static final int normal_text_color_tertiary = 0x7f060410;

  public static final int notification_action_color_filter = 0x7f060411;

  public static final int notification_icon_bg_color = 0x7f060412;

  public static final int notification_material_background_media_default_color = 0x7f060413;

  /**
   * orang1, orang2 and orang4 (0x414 to 0x416) sort ahead of orange (0x417), because digits
   * precede letters. The skipped digit 3 in the names leaves no gap in the IDs.
   */
  public static final int orang1 = 0x7f060414;

  public static final int orang2 = 0x7f060415;

  public static final int orang4 = 0x7f060416;

  public static final int orange = 0x7f060417;

  public static final int page_turn_split_line_color = 0x7f060418;

  public static final int pageturn_head_day_color = 0x7f060419;

  public static final int picture_list_text_color = 0x7f06041a;

  public static final int picture_preview_text_color = 0x7f06041b;

  public static final int pink = 0x7f06041c;

  public static final int pink_1 = 0x7f06041d;

  public static final int pns_action_bar_background = 0x7f06041e;

  public static final int primary_dark_material_dark = 0x7f06041f;

  public static final int primary_dark_material_light = 0x7f060420;

  public static final int primary_material_dark = 0x7f060421;

  public static final int primary_material_light = 0x7f060422;

  public static final int primary_text_default_material_dark = 0x7f060423;

  public static final int primary_text_default_material_light = 0x7f060424;

  public static final int primary_text_disabled_material_dark = 0x7f060425;

  public static final int primary_text_disabled_material_light = 0x7f060426;

  public static final int publish_issue_language_selected = 0x7f060427;

  public static final int publish_issue_left_text_count_one = 0x7f060428;

  public static final int publish_issue_left_text_count_two = 0x7f060429;

  public static final int recharge_price_selector = 0x7f06042a;

  /**
   * red through red5 take six consecutive entries, 0x042b to 0x0430. These IDs are separate from
   * color_fa5a5a, text_color_red and the ysf_red_ fields; none of them can be derived from
   * another.
   */
  public static final int red = 0x7f06042b;

  public static final int red1 = 0x7f06042c;

  public static final int red2 = 0x7f06042d;

  public static final int red3 = 0x7f06042e;

  public static final int red4 = 0x7f06042f;

  public static final int red5 = 0x7f060430;

  public static final int ripple_material_dark = 0x7f060431;

  public static final int ripple_material_light = 0x7f060432;

  public static final int second_color = 0x7f060433;

  public static final int secondary_text_default_material_dark = 0x7f060434;

  public static final int secondary_text_default_material_light = 0x7f060435;

  public static final int secondary_text_disabled_material_dark = 0x7f060436;

  public static final int secondary_text_disabled_material_light = 0x7f060437;

  public static final int selector_35280b_4c35280b = 0x7f060438;

  public static final int selector_platform_balance_submit = 0x7f060439;

  public static final int selector_welfare_type = 0x7f06043a;

  public static final int switch_thumb_disabled_material_dark = 0x7f06043b;

  public static final int switch_thumb_disabled_material_light = 0x7f06043c;

  public static final int switch_thumb_material_dark = 0x7f06043d;

  public static final int switch_thumb_material_light = 0x7f06043e;

  public static final int switch_thumb_normal_material_dark = 0x7f06043f;

  public static final int switch_thumb_normal_material_light = 0x7f060440;

  public static final int tab_color_false = 0x7f060441;

  public static final int tab_color_true = 0x7f060442;

  public static final int tab_selector = 0x7f060443;

  /**
   * textColor (0x0444) and textFirstPageBtnColor (0x0445) come before text_black (0x0446), because
   * 'C' and 'F' precede '_'. From textColor through text_white there are 19 consecutive entries.
   */
  public static final int textColor = 0x7f060444;

  public static final int textFirstPageBtnColor = 0x7f060445;

  public static final int text_black = 0x7f060446;

  public static final int text_black_dark = 0x7f060447;

  public static final int text_color_coin_blue = 0x7f060448;

  public static final int text_color_coin_red = 0x7f060449;

  public static final int text_color_credit_orange = 0x7f06044a;

  public static final int text_color_green = 0x7f06044b;

  public static final int text_color_hint = 0x7f06044c;

  public static final int text_color_orange = 0x7f06044d;

  public static final int text_color_primary = 0x7f06044e;

  public static final int text_color_quaternary = 0x7f06044f;

  public static final int text_color_red = 0x7f060450;

  public static final int text_color_secondary = 0x7f060451;

  public static final int text_color_tertiary = 0x7f060452;

  public static final int text_color_topic_orange = 0x7f060453;

  public static final int text_pageturn_btn_color = 0x7f060454;

  public static final int text_space_title = 0x7f060455;

  public static final int text_white = 0x7f060456;

  /**
   * Entry 0x0457 = 1111. theme, theme_button_text_color and theme_game_label_tab_color take three
   * entries in a row.
   */
  public static final int theme = 0x7f060457;

  public static final int theme_button_text_color = 0x7f060458;

  public static final int theme_game_label_tab_color = 0x7f060459;

  /**
   * Entry 0x045b follows theme_game_label_tab_color at 0x0459. This step of two is the only one
   * after entry 0x0155; every other step from there to the end of the table is one.
   */
  public static final int tooltip_background_dark = 0x7f06045b;

  public static final int tooltip_background_light = 0x7f06045c;

  public static final int topic_alt_user = 0x7f06045d;

  public static final int topic_app_empty_text_tip = 0x7f06045e;

  public static final int topic_app_introduce_color = 0x7f06045f;

  public static final int topic_app_introduce_name_color = 0x7f060460;

  public static final int topic_app_version_color = 0x7f060461;

  public static final int topic_app_yun_file_text_color = 0x7f060462;

  public static final int topic_class_title = 0x7f060463;

  public static final int topic_video_replay = 0x7f060464;

  /**
   * transparent (0x0465), transparent_db, transparent_white, ysf_transparent (0x04ed) and
   * ysf_transparent_color (0x04ee) are five separate IDs. Code that tests for one of them will not
   * match the others.
   */
  public static final int transparent = 0x7f060465;

  public static final int transparent_db = 0x7f060466;

  public static final int transparent_white = 0x7f060467;

  /**
   * Opens 25 consecutive txt_ constants, from 0x0468 to txt_yellow7 at 0x0480.
   */
  public static final int txt_audit_state_green = 0x7f060468;

  public static final int txt_black = 0x7f060469;

  public static final int txt_black1 = 0x7f06046a;

  public static final int txt_black2 = 0x7f06046b;

  public static final int txt_black3 = 0x7f06046c;

  public static final int txt_black4 = 0x7f06046d;

  public static final int txt_black5 = 0x7f06046e;

  public static final int txt_black6 = 0x7f06046f;

  public static final int txt_black7 = 0x7f060470;

  public static final int txt_black8 = 0x7f060471;

  public static final int txt_blue1 = 0x7f060472;

  public static final int txt_blue2 = 0x7f060473;

  public static final int txt_gray1 = 0x7f060474;

  public static final int txt_gray2 = 0x7f060475;

  public static final int txt_gray3 = 0x7f060476;

  public static final int txt_gray4 = 0x7f060477;

  public static final int txt_gray5 = 0x7f060478;

  public static final int txt_green = 0x7f060479;

  public static final int txt_yellow1 = 0x7f06047a;

  public static final int txt_yellow2 = 0x7f06047b;

  public static final int txt_yellow3 = 0x7f06047c;

  public static final int txt_yellow4 = 0x7f06047d;

  public static final int txt_yellow5 = 0x7f06047e;

  public static final int txt_yellow6 = 0x7f06047f;

  public static final int txt_yellow7 = 0x7f060480;

  /**
   * Opens 15 consecutive ucrop_ constants, from 0x0481 to ucrop_scale_text_view_selector at
   * 0x048f.
   */
  public static final int ucrop_color_crop_background = 0x7f060481;

  public static final int ucrop_color_default_crop_frame = 0x7f060482;

  public static final int ucrop_color_default_crop_grid = 0x7f060483;

  public static final int ucrop_color_default_dimmed = 0x7f060484;

  public static final int ucrop_color_default_logo = 0x7f060485;

  public static final int ucrop_color_grey = 0x7f060486;

  public static final int ucrop_color_progress_wheel_line = 0x7f060487;

  public static final int ucrop_color_statusbar = 0x7f060488;

  public static final int ucrop_color_toolbar = 0x7f060489;

  public static final int ucrop_color_toolbar_widget = 0x7f06048a;

  public static final int ucrop_color_widget = 0x7f06048b;

  public static final int ucrop_color_widget_active = 0x7f06048c;

  public static final int ucrop_color_widget_background = 0x7f06048d;

  public static final int ucrop_color_widget_text = 0x7f06048e;

  public static final int ucrop_scale_text_view_selector = 0x7f06048f;

  public static final int voucher_date_yellow = 0x7f060490;

  public static final int voucher_line_gray = 0x7f060491;

  /**
   * white, white_10 and white_70 take 0x0492 to 0x0494. ysf_white at 0x04ef is a separate ID, 93
   * entries later.
   */
  public static final int white = 0x7f060492;

  public static final int white_10 = 0x7f060493;

  public static final int white_70 = 0x7f060494;

  /**
   * Opens the final run of 93 consecutive ysf_ constants, from 0x0495 = 1173 through 0x04f1 =
   * 1265.
   */
  public static final int ysf_album_dropdown_count_text = 0x7f060495;

  public static final int ysf_album_dropdown_thumbnail_placeholder = 0x7f060496;

  public static final int ysf_album_dropdown_title_text = 0x7f060497;

  public static final int ysf_album_empty_view = 0x7f060498;

  public static final int ysf_album_popup_bg = 0x7f060499;

  public static final int ysf_black = 0x7f06049a;

  public static final int ysf_black_222222 = 0x7f06049b;

  public static final int ysf_black_2b2b2b = 0x7f06049c;

  public static final int ysf_black_30000000 = 0x7f06049d;

  public static final int ysf_black_333333 = 0x7f06049e;

  public static final int ysf_black_80000000 = 0x7f06049f;

  public static final int ysf_black_b3000000 = 0x7f0604a0;

  public static final int ysf_blue_337EFF = 0x7f0604a1;

  public static final int ysf_blue_4F82AE = 0x7f0604a2;

  public static final int ysf_blue_5092e1 = 0x7f0604a3;

  public static final int ysf_blue_529DF9 = 0x7f0604a4;

  public static final int ysf_blue_5e94e2 = 0x7f0604a5;

  public static final int ysf_blue_61a7ea = 0x7f0604a6;

  public static final int ysf_blue_81d4fa = 0x7f0604a7;

  public static final int ysf_blue_9ac0fe = 0x7f0604a8;

  public static final int ysf_blue_bbd6f5 = 0x7f0604a9;

  public static final int ysf_blue_cbe0ff = 0x7f0604aa;

  public static final int ysf_bot_logistic_text_color_selector = 0x7f0604ab;

  public static final int ysf_bot_logistic_time_color_selector = 0x7f0604ac;

  public static final int ysf_btn_circle_text_color = 0x7f0604ad;

  public static final int ysf_btn_common_text_color_selector = 0x7f0604ae;

  public static final int ysf_button_color_state_list = 0x7f0604af;

  public static final int ysf_capture = 0x7f0604b0;

  public static final int ysf_check_original_radio_disable = 0x7f0604b1;

  /**
   * ysf_color_EBEDF0 follows ysf_check_original_radio_disable, since 'o' follows 'h'. Uppercase
   * letters inside a name affect order only when the earlier characters are equal.
   */
  public static final int ysf_color_EBEDF0 = 0x7f0604b2;

  public static final int ysf_edit_text_border_default = 0x7f0604b3;

  public static final int ysf_evaluation_dialog_select_text_selector = 0x7f0604b4;

  public static final int ysf_evaluator_label_color = 0x7f0604b5;

  public static final int ysf_file_colorAccent = 0x7f0604b6;

  public static final int ysf_file_colorPrimary = 0x7f0604b7;

  public static final int ysf_file_colorPrimaryDark = 0x7f0604b8;

  public static final int ysf_file_defaultColor = 0x7f0604b9;

  public static final int ysf_file_gray = 0x7f0604ba;

  public static final int ysf_file_lightgray = 0x7f0604bb;

  public static final int ysf_file_pick_item_text_color = 0x7f0604bc;

  public static final int ysf_grey_555555 = 0x7f0604bd;

  public static final int ysf_grey_666666 = 0x7f0604be;

  public static final int ysf_grey_76838F = 0x7f0604bf;

  public static final int ysf_grey_9976838F = 0x7f0604c0;

  /**
   * The ysf_grey_ names show ASCII order across letter case. ysf_grey_F9F9F9 (0x04c6) comes before
   * ysf_grey_b1b1b1 (0x04c7) because uppercase letters sort ahead of lowercase.
   */
  public static final int ysf_grey_999999 = 0x7f0604c1;

  public static final int ysf_grey_DDDDDD = 0x7f0604c2;

  public static final int ysf_grey_E1E3E6 = 0x7f0604c3;

  public static final int ysf_grey_EFEFEF = 0x7f0604c4;

  public static final int ysf_grey_F5F6F7 = 0x7f0604c5;

  public static final int ysf_grey_F9F9F9 = 0x7f0604c6;

  public static final int ysf_grey_b1b1b1 = 0x7f0604c7;

  public static final int ysf_grey_b3b3b3 = 0x7f0604c8;

  public static final int ysf_grey_c5c4c4 = 0x7f0604c9;

  public static final int ysf_grey_cccccc = 0x7f0604ca;

  public static final int ysf_grey_d9d9d9 = 0x7f0604cb;

  public static final int ysf_grey_dbdbdb = 0x7f0604cc;

  public static final int ysf_grey_e0e0e0 = 0x7f0604cd;

  public static final int ysf_grey_e4e4e4 = 0x7f0604ce;

  public static final int ysf_grey_e6e6e6 = 0x7f0604cf;

  public static final int ysf_grey_eaeaea = 0x7f0604d0;

  public static final int ysf_grey_ededed = 0x7f0604d1;

  public static final int ysf_grey_f1f1f1 = 0x7f0604d2;

  public static final int ysf_grey_f3f3f3 = 0x7f0604d3;

  public static final int ysf_grey_f7f7f7 = 0x7f0604d4;

  public static final int ysf_grey_fafafa = 0x7f0604d5;

  public static final int ysf_grey_pressed = 0x7f0604d6;

  public static final int ysf_input_panel_text_757572 = 0x7f0604d7;

  public static final int ysf_item_checkCircle_borderColor = 0x7f0604d8;

  public static final int ysf_item_placeholder = 0x7f0604d9;

  public static final int ysf_line_color_E9E9E9 = 0x7f0604da;

  public static final int ysf_notification_bg = 0x7f0604db;

  public static final int ysf_notification_text = 0x7f0604dc;

  public static final int ysf_picker_unselected_color = 0x7f0604dd;

  public static final int ysf_play_audio_mode_background = 0x7f0604de;

  public static final int ysf_recording_background_color = 0x7f0604df;

  public static final int ysf_red_9d3b39 = 0x7f0604e0;

  public static final int ysf_red_e64340 = 0x7f0604e1;

  public static final int ysf_red_f25058 = 0x7f0604e2;

  public static final int ysf_robot_evaluate_text_selector = 0x7f0604e3;

  public static final int ysf_tab_text_color = 0x7f0604e4;

  public static final int ysf_text_link_color_blue = 0x7f0604e5;

  public static final int ysf_theme_color_disabled = 0x7f0604e6;

  public static final int ysf_theme_color_pressed = 0x7f0604e7;

  public static final int ysf_tips_background_fff9e2 = 0x7f0604e8;

  public static final int ysf_tips_text_c08722 = 0x7f0604e9;

  public static final int ysf_title_bar_text_color_dark_selector = 0x7f0604ea;

  public static final int ysf_title_bar_text_color_light_selector = 0x7f0604eb;

  public static final int ysf_title_bar_title_color = 0x7f0604ec;

  public static final int ysf_transparent = 0x7f0604ed;

  public static final int ysf_transparent_color = 0x7f0604ee;

  public static final int ysf_white = 0x7f0604ef;

  public static final int ysf_white_99FFFFFF = 0x7f0604f0;

  /**
   * Highest ID in the class: 0x7f0604f1 = 2131099648 + 1265 = 2131100913. Any ID here lies between
   * 0x7f060000 and this value, both included.
   */
  public static final int ysf_window_background = 0x7f0604f1;

  /**
   * Private and empty, so no code outside the class can create an instance. Because the class is
   * final, no subclass can call it either, which leaves the static constants as the only way to
   * use the class.
   */
  private R$color() {}
}
