/*
 * Maps Java names to integer resource IDs, split into five nested holder classes: strings,
 * layouts, view ids, drawables and styles. Each nested class is its own namespace, so one name can
 * carry different numbers in different classes, such as showcase_button as a layout and as an id.
 * Most fields get a literal where they are declared and so are compile-time constants. The others
 * are blank finals, set once in a static block at the end of their class, and callers read them at
 * run time. No logic runs here, so correctness depends on each number matching the resource named
 * in its trailing comment.
 */
package co.com.prilania;

/**
 * Holds no fields of its own and only scopes the nested holders, so references read as
 * AppResources.StringRes.ok or AppResources.IdRes.title. Being final it cannot be subclassed, so a
 * new kind of resource is added as another nested class here. Across the five classes the number
 * ranges do not overlap in this file. Drawables run lowest, from 2131230726, then ids from
 * 2131361803, layouts from 2131558400, strings from 2131886080, and styles from 2131951616 up to
 * 2131952212. A value copied into the wrong holder therefore falls outside that holder's range.
 */
public final class AppResources {

    /**
     * String IDs, meant to be passed wherever Android expects a string resource ID, for example
     * Resources.getString(int). In this class the values rise with the names sorted by character
     * code, so neighbouring names usually differ by one. Unused numbers appear wherever the table
     * holds a string that has no field here. For example, bottom_sheet_behavior is 2131886129 and
     * the next field, cancel, is 2131886166. A new field must take the exact number the packaged
     * table gives that name, not the next free number.
     */
    public static final class StringRes {


// -------------------------- STATIC FIELDS --------------------------

                public static final int abc_action_bar_home_description= 2131886080;// @string/abc_action_bar_home_description
                /**
                 * A field whose initializer is a literal is a constant variable in Java. javac
                 * copies its value, here 2131886081, into every class that reads it, so reading it
                 * does not trigger initialization of StringRes. A changed value reaches callers
                 * only when they are recompiled. Only such fields can serve as case labels in a
                 * switch.
                 */
                public static final int abc_action_bar_home_description_format= 2131886081;// @string/abc_action_bar_home_description_format
                /**
                 * The abc_ strings run from 2131886080 to 2131886110 with no number skipped, 31
                 * values for 31 names. The longer name abc_action_bar_home_description_format
                 * sorts after the plain one because a prefix sorts before any longer name it
                 * starts.
                 */
                public static final int abc_action_bar_home_subtitle_description_format= 2131886082;// @string/abc_action_bar_home_subtitle_description_format
                public static final int abc_action_bar_up_description= 2131886083;// @string/abc_action_bar_up_description
                public static final int abc_action_menu_overflow_description= 2131886084;// @string/abc_action_menu_overflow_description
                public static final int abc_action_mode_done= 2131886085;// @string/abc_action_mode_done
                public static final int abc_activity_chooser_view_see_all= 2131886086;// @string/abc_activity_chooser_view_see_all
                public static final int abc_activitychooserview_choose_application= 2131886087;// @string/abc_activitychooserview_choose_application
                public static final int abc_capital_off= 2131886088;// @string/abc_capital_off
                public static final int abc_capital_on= 2131886089;// @string/abc_capital_on
                /**
                 * The abc_font_family_ names are ordered by their last part, so body_1
                 * (2131886090) comes before body_2, then button, caption, display_1 to display_4,
                 * headline, menu, subhead and title (2131886101). That is plain character order,
                 * with digits ranked below letters.
                 */
                public static final int abc_font_family_body_1_material= 2131886090;// @string/abc_font_family_body_1_material
                public static final int abc_font_family_body_2_material= 2131886091;// @string/abc_font_family_body_2_material
                public static final int abc_font_family_button_material= 2131886092;// @string/abc_font_family_button_material
                public static final int abc_font_family_caption_material= 2131886093;// @string/abc_font_family_caption_material
                public static final int abc_font_family_display_1_material= 2131886094;// @string/abc_font_family_display_1_material
                public static final int abc_font_family_display_2_material= 2131886095;// @string/abc_font_family_display_2_material
                public static final int abc_font_family_display_3_material= 2131886096;// @string/abc_font_family_display_3_material
                public static final int abc_font_family_display_4_material= 2131886097;// @string/abc_font_family_display_4_material
                public static final int abc_font_family_headline_material= 2131886098;// @string/abc_font_family_headline_material
                public static final int abc_font_family_menu_material= 2131886099;// @string/abc_font_family_menu_material
                public static final int abc_font_family_subhead_material= 2131886100;// @string/abc_font_family_subhead_material
                public static final int abc_font_family_title_material= 2131886101;// @string/abc_font_family_title_material
                public static final int abc_search_hint= 2131886102;// @string/abc_search_hint
                public static final int abc_searchview_description_clear= 2131886103;// @string/abc_searchview_description_clear
                public static final int abc_searchview_description_query= 2131886104;// @string/abc_searchview_description_query
                public static final int abc_searchview_description_search= 2131886105;// @string/abc_searchview_description_search
                public static final int abc_searchview_description_submit= 2131886106;// @string/abc_searchview_description_submit
                public static final int abc_searchview_description_voice= 2131886107;// @string/abc_searchview_description_voice
                public static final int abc_shareactionprovider_share_with= 2131886108;// @string/abc_shareactionprovider_share_with
                public static final int abc_shareactionprovider_share_with_application= 2131886109;// @string/abc_shareactionprovider_share_with_application
                public static final int abc_toolbar_collapse_description= 2131886110;// @string/abc_toolbar_collapse_description
                /**
                 * There is no field for 2131886112, the number between this one (2131886111) and
                 * action_refresh_media (2131886113). A skipped number marks a string with no
                 * constant here, not a number that is free to use.
                 */
                public static final int action_change_window_status= 2131886111;// @string/action_change_window_status
                public static final int action_refresh_media = 2131886113;// @string/action_refresh_media
                public static final int action_settings = 2131886114;// @string/action_settings
                public static final int amazon_description= 2131886116;// @string/amazon_description
                public static final int amazon_title= 2131886117;// @string/amazon_title
                public static final int amazon_url = 2131886118;// @string/amazon_url
                /**
                 * Some strings in this class hold a class name or path rather than display text;
                 * the names show this for appbar_scrolling_view_behavior and the path_password_
                 * entries. Reading one through getString returns that text unchanged, so the value
                 * must keep its exact number for whatever parses it.
                 */
                public static final int appbar_scrolling_view_behavior= 2131886120;// @string/appbar_scrolling_view_behavior
                /**
                 * auto_open_no_lyrics_available (2131886121) and no_lyrics_available (2131886377)
                 * are separate strings with separate numbers. Swapping one for the other still
                 * compiles but shows the other text. The same holds for
                 * auto_open_no_times_available against no_times_available.
                 */
                public static final int auto_open_no_lyrics_available = 2131886121;// @string/auto_open_no_lyrics_available
                public static final int auto_open_no_times_available = 2131886122;// @string/auto_open_no_times_available
                /**
                 * backward is 2131886124, leaving 2131886123 unused after
                 * auto_open_no_times_available (2131886122). Its counterpart forward sits far away
                 * at 2131886274 because the numbers follow name order, not meaning.
                 */
                public static final int backward= 2131886124;// @string/backward
                /**
                 * Each group of _description, _title and _url strings takes three consecutive
                 * numbers in that order, here 2131886126, 2131886127 and 2131886128, since d sorts
                 * before t and t before u. The same pattern holds for every such group in this
                 * class, including lrcplayer_, moca_, the picoplaca groups and urlchecker_.
                 */
                public static final int best_description= 2131886126;// @string/best_description
                public static final int best_title= 2131886127;// @string/best_title
                public static final int best_url = 2131886128;// @string/best_url
                public static final int bottom_sheet_behavior= 2131886129;// @string/bottom_sheet_behavior
                /**
                 * cancel (2131886166) follows bottom_sheet_behavior (2131886129), so the 36
                 * numbers from 2131886130 to 2131886165 have no field. It is a different string
                 * from cast_tracks_chooser_dialog_cancel (2131886201), even though both names end
                 * in cancel.
                 */
                public static final int cancel= 2131886166;// @string/cancel
                /**
                 * The cast_ strings span 2131886167 to 2131886207. Two numbers in that span have
                 * no field: 2131886168 before cast_casting_to_device and 2131886172 before
                 * cast_disconnect. From cast_disconnect on, each following number has a field, 35
                 * names in all.
                 */
                public static final int cast_ad_label= 2131886167;// @string/cast_ad_label
                public static final int cast_casting_to_device= 2131886169;// @string/cast_casting_to_device
                public static final int cast_closed_captions= 2131886170;// @string/cast_closed_captions
                public static final int cast_closed_captions_unavailable= 2131886171;// @string/cast_closed_captions_unavailable
                public static final int cast_disconnect= 2131886173;// @string/cast_disconnect
                public static final int cast_expanded_controller_ad_image_description= 2131886174;// @string/cast_expanded_controller_ad_image_description
                public static final int cast_expanded_controller_ad_in_progress= 2131886175;// @string/cast_expanded_controller_ad_in_progress
                public static final int cast_expanded_controller_background_image= 2131886176;// @string/cast_expanded_controller_background_image
                public static final int cast_expanded_controller_live_stream_indicator= 2131886177;// @string/cast_expanded_controller_live_stream_indicator
                public static final int cast_expanded_controller_loading= 2131886178;// @string/cast_expanded_controller_loading
                public static final int cast_expanded_controller_skip_ad_label= 2131886179;// @string/cast_expanded_controller_skip_ad_label
                /**
                 * cast_forward (2131886180) comes before cast_forward_10 (2131886181) and
                 * cast_forward_30 (2131886182) because a prefix sorts first. The rewind trio from
                 * 2131886192 to 2131886194 follows the same rule.
                 */
                public static final int cast_forward= 2131886180;// @string/cast_forward
                public static final int cast_forward_10= 2131886181;// @string/cast_forward_10
                public static final int cast_forward_30= 2131886182;// @string/cast_forward_30
                public static final int cast_intro_overlay_button_text= 2131886183;// @string/cast_intro_overlay_button_text
                public static final int cast_invalid_stream_duration_text= 2131886184;// @string/cast_invalid_stream_duration_text
                public static final int cast_invalid_stream_position_text= 2131886185;// @string/cast_invalid_stream_position_text
                public static final int cast_mute= 2131886186;// @string/cast_mute
                public static final int cast_notification_connected_message= 2131886187;// @string/cast_notification_connected_message
                public static final int cast_notification_connecting_message= 2131886188;// @string/cast_notification_connecting_message
                public static final int cast_notification_disconnect= 2131886189;// @string/cast_notification_disconnect
                public static final int cast_pause= 2131886190;// @string/cast_pause
                public static final int cast_play= 2131886191;// @string/cast_play
                public static final int cast_rewind= 2131886192;// @string/cast_rewind
                public static final int cast_rewind_10= 2131886193;// @string/cast_rewind_10
                public static final int cast_rewind_30= 2131886194;// @string/cast_rewind_30
                public static final int cast_seek_bar= 2131886195;// @string/cast_seek_bar
                public static final int cast_skip_next= 2131886196;// @string/cast_skip_next
                public static final int cast_skip_prev= 2131886197;// @string/cast_skip_prev
                public static final int cast_stop= 2131886198;// @string/cast_stop
                public static final int cast_stop_live_stream= 2131886199;// @string/cast_stop_live_stream
                public static final int cast_tracks_chooser_dialog_audio= 2131886200;// @string/cast_tracks_chooser_dialog_audio
                public static final int cast_tracks_chooser_dialog_cancel= 2131886201;// @string/cast_tracks_chooser_dialog_cancel
                public static final int cast_tracks_chooser_dialog_closed_captions= 2131886202;// @string/cast_tracks_chooser_dialog_closed_captions
                public static final int cast_tracks_chooser_dialog_default_track_name= 2131886203;// @string/cast_tracks_chooser_dialog_default_track_name
                public static final int cast_tracks_chooser_dialog_none= 2131886204;// @string/cast_tracks_chooser_dialog_none
                public static final int cast_tracks_chooser_dialog_ok= 2131886205;// @string/cast_tracks_chooser_dialog_ok
                public static final int cast_tracks_chooser_dialog_subtitles= 2131886206;// @string/cast_tracks_chooser_dialog_subtitles
                public static final int cast_unmute= 2131886207;// @string/cast_unmute
                /**
                 * character_counter_pattern is 2131886209; 2131886208 after cast_unmute has no
                 * field. Used as a pattern, the string's format specifiers must match the
                 * arguments the caller supplies.
                 */
                public static final int character_counter_pattern= 2131886209;// @string/character_counter_pattern
                /**
                 * clear_times (2131886210) has a literal, but its neighbour clear_times_message
                 * (2131886211) is set in the static block. The numbering ignores how a field is
                 * initialized, so both kinds of field interleave freely in the value sequence.
                 */
                public static final int clear_times = 2131886210;// @string/clear_times
                /**
                 * A blank static final is not a constant variable. Callers load it from StringRes
                 * at run time, which first runs the class's static initializer, and it cannot
                 * appear as a switch case label. Java requires exactly one assignment, in the
                 * static block below; dropping it or adding a second one fails to compile.
                 */
                public static final int clear_times_message;// @string/clear_times_message
                public static final int clone= 2131886212;// @string/clone
                /**
                 * The common_google_play_services_ strings take 2131886214 to 2131886227 without a
                 * gap, then common_open_on_phone takes 2131886228 and the two sign-in button texts
                 * take 2131886229 and 2131886230. 2131886213, after clone, has no field.
                 */
                public static final int common_google_play_services_enable_button= 2131886214;// @string/common_google_play_services_enable_button
                public static final int common_google_play_services_enable_text= 2131886215;// @string/common_google_play_services_enable_text
                public static final int common_google_play_services_enable_title= 2131886216;// @string/common_google_play_services_enable_title
                public static final int common_google_play_services_install_button= 2131886217;// @string/common_google_play_services_install_button
                public static final int common_google_play_services_install_text= 2131886218;// @string/common_google_play_services_install_text
                public static final int common_google_play_services_install_title= 2131886219;// @string/common_google_play_services_install_title
                public static final int common_google_play_services_notification_ticker= 2131886220;// @string/common_google_play_services_notification_ticker
                public static final int common_google_play_services_unknown_issue= 2131886221;// @string/common_google_play_services_unknown_issue
                public static final int common_google_play_services_unsupported_text= 2131886222;// @string/common_google_play_services_unsupported_text
                public static final int common_google_play_services_update_button= 2131886223;// @string/common_google_play_services_update_button
                public static final int common_google_play_services_update_text= 2131886224;// @string/common_google_play_services_update_text
                public static final int common_google_play_services_update_title= 2131886225;// @string/common_google_play_services_update_title
                public static final int common_google_play_services_updating_text= 2131886226;// @string/common_google_play_services_updating_text
                public static final int common_google_play_services_wear_update_text= 2131886227;// @string/common_google_play_services_wear_update_text
                public static final int common_open_on_phone= 2131886228;// @string/common_open_on_phone
                public static final int common_signin_button_text= 2131886229;// @string/common_signin_button_text
                public static final int common_signin_button_text_long= 2131886230;// @string/common_signin_button_text_long
                /**
                 * delete is 2131886239, so the eight numbers from 2131886231 to 2131886238 are
                 * unused. delete_lyric_question (2131886240) directly follows it, being the longer
                 * name with the same start.
                 */
                public static final int delete= 2131886239;// @string/delete
                public static final int delete_lyric_question;// @string/delete_lyric_question
                /**
                 * download is a blank final set to 2131886242; 2131886241 has no field.
                 * downloading_lyrics (2131886243) comes right after because download is a prefix
                 * of it.
                 */
                public static final int download;// @string/download
                public static final int downloading_lyrics = 2131886243;// @string/downloading_lyrics
                public static final int edit_line = 2131886246;// @string/edit_line
                /**
                 * edit_line_text (2131886247) falls between edit_line (2131886246) and edit_lines
                 * (2131886248) because underscore sorts before s in character code. Names that
                 * differ only by a trailing s therefore need not be adjacent.
                 */
                public static final int edit_line_text;// @string/edit_line_text
                public static final int edit_lines = 2131886248;// @string/edit_lines
                /**
                 * Both edit_mode_ strings are blank finals (2131886249 and 2131886250). Code that
                 * picks one of them by a flag works with an if or a conditional expression, but
                 * cannot name them as switch case labels.
                 */
                public static final int edit_mode_disabled;// @string/edit_mode_disabled
                public static final int edit_mode_enabled;// @string/edit_mode_enabled
                public static final int edit_times = 2131886251;// @string/edit_times
                /**
                 * enter_artist (2131886252) and enter_song (2131886253) carry only numbers. Any
                 * link between the two prompts lies in the code that reads them, not in this
                 * class.
                 */
                public static final int enter_artist = 2131886252;// @string/enter_artist
                public static final int enter_song = 2131886253;// @string/enter_song
                /**
                 * enter_title_search is the last of the e names at 2131886254. The 17 numbers from
                 * 2131886255 to 2131886271 have no field before first_line.
                 */
                public static final int enter_title_search;// @string/enter_title_search
                public static final int first_line = 2131886272;// @string/first_line
                /**
                 * first_line_set_time (2131886273), set in the static block, sits between
                 * first_line (2131886272) and forward (2131886274). last_line and
                 * last_line_set_time repeat the pairing at 2131886288 and 2131886289.
                 */
                public static final int first_line_set_time;// @string/first_line_set_time
                public static final int forward = 2131886274;// @string/forward
                public static final int last_line = 2131886288;// @string/last_line
                public static final int last_line_set_time;// @string/last_line_set_time
                /**
                 * line_tools is 2131886342, after last_line_set_time (2131886289), so the 52
                 * numbers from 2131886290 to 2131886341 have no field in this class.
                 */
                public static final int line_tools = 2131886342;// @string/line_tools
                /**
                 * load_local_lyrics (2131886343) and loading_lyrics (2131886345) differ by two,
                 * leaving 2131886344 unused, even though the names look close.
                 */
                public static final int load_local_lyrics = 2131886343;// @string/load_local_lyrics
                public static final int loading_lyrics = 2131886345;// @string/loading_lyrics
                public static final int lrcplayer_description= 2131886346;// @string/lrcplayer_description
                public static final int lrcplayer_title= 2131886347;// @string/lrcplayer_title
                public static final int lrcplayer_url= 2131886348;// @string/lrcplayer_url
                /**
                 * lyrics_copied_clipboard (2131886349) follows the lrcplayer_ trio (2131886346 to
                 * 2131886348) and comes before moca_description (2131886351); 2131886350 is
                 * unused.
                 */
                public static final int lyrics_copied_clipboard;// @string/lyrics_copied_clipboard
                public static final int moca_description= 2131886351;// @string/moca_description
                public static final int moca_title= 2131886352;// @string/moca_title
                public static final int moca_url= 2131886353;// @string/moca_url
                /**
                 * move_time (2131886354) comes right after moca_url (2131886353), since "moc"
                 * sorts before "mov".
                 */
                public static final int move_time;// @string/move_time
                /**
                 * no_lyrics_available (2131886377) and no_times_available (2131886379) are both
                 * set in the static block; 2131886378 between them has no field.
                 */
                public static final int no_lyrics_available;// @string/no_lyrics_available
                public static final int no_times_available;// @string/no_times_available
                /**
                 * ok is 2131886383, after no_times_available (2131886379), so 2131886380 to
                 * 2131886382 are unused. It is not the same string as
                 * cast_tracks_chooser_dialog_ok (2131886205).
                 */
                public static final int ok= 2131886383;// @string/ok
                /**
                 * password_toggle_content_description is 2131886387, and the paste_ strings follow
                 * right after.
                 */
                public static final int password_toggle_content_description= 2131886387; // @string/password_toggle_content_description
                /**
                 * The five paste_ strings, from paste_join to paste_set_text, are blank finals
                 * holding 2131886388 to 2131886392 in name order. Any of them used in a switch
                 * must be matched with if tests instead.
                 */
                public static final int paste_join;// @string/paste_join
                public static final int paste_keep_time;// @string/paste_keep_time
                public static final int paste_lyrics_question;// @string/paste_lyrics_question
                public static final int paste_new_lyrics;// @string/paste_new_lyrics
                public static final int paste_set_text;// @string/paste_set_text
                /**
                 * The four path_password_ strings take 2131886393 to 2131886396 consecutively,
                 * ending just before picoplaca_description (2131886397).
                 */
                public static final int path_password_eye= 2131886393;// @string/path_password_eye
                public static final int path_password_eye_mask_strike_through= 2131886394; // @string/path_password_eye_mask_strike_through
                public static final int path_password_eye_mask_visible= 2131886395; // @string/path_password_eye_mask_visible
                public static final int path_password_strike_through= 2131886396;// @string/path_password_strike_through
                /**
                 * Six _description, _title and _url groups fill 2131886397 to 2131886414 with no
                 * number skipped, 18 values. The unsuffixed picoplaca_ group comes first because
                 * picoplaca_ sorts before picoplacabr; then come br, cr, ec, mx and ph in
                 * alphabetical order.
                 */
                public static final int picoplaca_description= 2131886397;// @string/picoplaca_description
                public static final int picoplaca_title= 2131886398;// @string/picoplaca_title
                public static final int picoplaca_url= 2131886399;// @string/picoplaca_url
                public static final int picoplacabr_description= 2131886400;// @string/picoplacabr_description
                public static final int picoplacabr_title= 2131886401;// @string/picoplacabr_title
                public static final int picoplacabr_url= 2131886402;// @string/picoplacabr_url
                public static final int picoplacacr_description= 2131886403;// @string/picoplacacr_description
                public static final int picoplacacr_title= 2131886404;// @string/picoplacacr_title
                public static final int picoplacacr_url= 2131886405;// @string/picoplacacr_url
                public static final int picoplacaec_description= 2131886406;// @string/picoplacaec_description
                public static final int picoplacaec_title= 2131886407;// @string/picoplacaec_title
                public static final int picoplacaec_url= 2131886408;// @string/picoplacaec_url
                public static final int picoplacamx_description= 2131886409;// @string/picoplacamx_description
                public static final int picoplacamx_title= 2131886410;// @string/picoplacamx_title
                public static final int picoplacamx_url= 2131886411;// @string/picoplacamx_url
                public static final int picoplacaph_description= 2131886412;// @string/picoplacaph_description
                public static final int picoplacaph_title= 2131886413;// @string/picoplacaph_title
                public static final int picoplacaph_url= 2131886414;// @string/picoplacaph_url
                /**
                 * remove_line (2131886421) is followed by replace_all (2131886422) and
                 * replace_current (2131886423). The two replace_ fields are blank finals;
                 * 2131886415 to 2131886420 have no field.
                 */
                public static final int remove_line= 2131886421; // @string/remove_line
                public static final int replace_all;// @string/replace_all
                public static final int replace_current; // @string/replace_current
                /**
                 * save (2131886431) and saved_lyrics (2131886432) are neighbours because save is a
                 * prefix of saved_lyrics. Only the second is set in the static block.
                 */
                public static final int save = 2131886431; // @string/save
                public static final int saved_lyrics;// @string/saved_lyrics
                public static final int search_menu_title= 2131886434;// @string/search_menu_title
                /**
                 * set_time (2131886436) and set_times (2131886437) are two different strings. A
                 * one-letter slip in the name picks the other resource without any compile error.
                 */
                public static final int set_time= 2131886436;// @string/set_time
                public static final int set_times= 2131886437;// @string/set_times
                /**
                 * The 17 settings_ strings fill 2131886438 to 2131886454 in name order. Within
                 * each option the _description string is one below its _title string, e.g.
                 * settings_auto_save_description 2131886443 and settings_auto_save_title
                 * 2131886444.
                 */
                public static final int settings_app_behaviour_title = 2131886438; // @string/settings_app_behaviour_title
                public static final int settings_auto_download_description = 2131886439; // @string/settings_auto_download_description
                public static final int settings_auto_download_title = 2131886440; // @string/settings_auto_download_title
                public static final int settings_auto_open_app_description = 2131886441; // @string/settings_auto_open_app_description
                public static final int settings_auto_open_app_title = 2131886442; // @string/settings_auto_open_app_title
                public static final int settings_auto_save_description = 2131886443; // @string/settings_auto_save_description
                public static final int settings_auto_save_title = 2131886444; // @string/settings_auto_save_title
                public static final int settings_autoshow_component_description = 2131886445; // @string/settings_autoshow_component_description
                public static final int settings_autoshow_component_title = 2131886446; // @string/settings_autoshow_component_title
                public static final int settings_display_options_title = 2131886447; // @string/settings_display_options_title
                public static final int settings_keep_screen_on_description = 2131886448; // @string/settings_keep_screen_on_description
                public static final int settings_keep_screen_on_title = 2131886449; // @string/settings_keep_screen_on_title
                public static final int settings_lyrics_options_title = 2131886450; // @string/settings_lyrics_options_title
                public static final int settings_show_tutorial_description = 2131886451; // @string/settings_show_tutorial_description
                public static final int settings_show_tutorial_title = 2131886452; // @string/settings_show_tutorial_title
                public static final int settings_tap_to_showhide_description = 2131886453; // @string/settings_tap_to_showhide_description
                public static final int settings_tap_to_showhide_title = 2131886454; // @string/settings_tap_to_showhide_title
                /**
                 * status_bar_notification_info_overflow is 2131886461, leaving 2131886455 to
                 * 2131886460 unused after the settings_ run. sync_lines follows at 2131886463.
                 */
                public static final int status_bar_notification_info_overflow= 2131886461;// @string/status_bar_notification_info_overflow
                public static final int sync_lines= 2131886463; // @string/sync_lines
                /**
                 * timing (2131886467) and title_activity_settings (2131886468) are adjacent.
                 * translate (2131886470) and translating_lyrics (2131886471) follow after skipping
                 * 2131886469.
                 */
                public static final int timing= 2131886467;// @string/timing
                public static final int title_activity_settings= 2131886468;// @string/title_activity_settings
                public static final int translate = 2131886470;// @string/translate
                public static final int translating_lyrics = 2131886471;// @string/translating_lyrics
                /**
                 * Every tutorial_ string is a blank final; the static block sets them to
                 * 2131886476 through 2131886503. Numbers 2131886477 and 2131886478 between
                 * tutorial_close and tutorial_lyrics_description have no field.
                 */
                public static final int tutorial_close; // @string/tutorial_close
                public static final int tutorial_lyrics_description; // @string/tutorial_lyrics_description
                public static final int tutorial_lyrics_title; // @string/tutorial_lyrics_title
                /**
                 * tutorial_lyrics_ names sort before tutorial_lyricstools_ names because
                 * underscore (95) is below t (116). So tutorial_lyrics_title (2131886480) sits
                 * just below tutorial_lyricstools_copy (2131886481).
                 */
                public static final int tutorial_lyricstools_copy; // @string/tutorial_lyricstools_copy
                public static final int tutorial_lyricstools_copy_description; // @string/tutorial_lyricstools_copy_description
                public static final int tutorial_lyricstools_delete; // @string/tutorial_lyricstools_delete
                public static final int tutorial_lyricstools_delete_description; // @string/tutorial_lyricstools_delete_description
                /**
                 * tutorial_lyricstools_description (2131886485) falls between delete_description
                 * (2131886484) and download (2131886486) because "de" plus l sorts before "de"
                 * plus s, which sorts before "do". Each tool name comes one below its own
                 * _description string.
                 */
                public static final int tutorial_lyricstools_description; // @string/tutorial_lyricstools_description
                public static final int tutorial_lyricstools_download; // @string/tutorial_lyricstools_download
                public static final int tutorial_lyricstools_download_description; // @string/tutorial_lyricstools_download_description
                public static final int tutorial_lyricstools_edittexttoolbar; // @string/tutorial_lyricstools_edittexttoolbar
                public static final int tutorial_lyricstools_edittexttoolbar_description; // @string/tutorial_lyricstools_edittexttoolbar_description
                public static final int tutorial_lyricstools_edittoolbars; // @string/tutorial_lyricstools_edittoolbars
                public static final int tutorial_lyricstools_edittoolbars_description; // @string/tutorial_lyricstools_edittoolbars_description
                /**
                 * The 22 tutorial_lyricstools_ strings run from 2131886481 to 2131886502 without a
                 * gap, each title followed by its _description. tutorial_next (2131886503) comes
                 * last because tutorial_n sorts after every tutorial_l name.
                 */
                public static final int tutorial_lyricstools_next; // @string/tutorial_lyricstools_next
                public static final int tutorial_lyricstools_next_description; // @string/tutorial_lyricstools_next_description
                public static final int tutorial_lyricstools_paste; // @string/tutorial_lyricstools_paste
                public static final int tutorial_lyricstools_paste_description; // @string/tutorial_lyricstools_paste_description
                public static final int tutorial_lyricstools_save; // @string/tutorial_lyricstools_save
                public static final int tutorial_lyricstools_save_description; // @string/tutorial_lyricstools_save_description
                public static final int tutorial_lyricstools_settimestoolbar; // @string/tutorial_lyricstools_settimestoolbar
                public static final int tutorial_lyricstools_settimestoolbar_description; // @string/tutorial_lyricstools_settimestoolbar_description
                public static final int tutorial_lyricstools_synctoolbar; // @string/tutorial_lyricstools_synctoolbar
                public static final int tutorial_lyricstools_synctoolbar_description; // @string/tutorial_lyricstools_synctoolbar_description
                public static final int tutorial_lyricstools_title; // @string/tutorial_lyricstools_title
                public static final int tutorial_next; // @string/tutorial_next
                /**
                 * urlchecker_description, urlchecker_title and urlchecker_url hold 2131886506 to
                 * 2131886508, the highest string values here. 2131886504 and 2131886505 after
                 * tutorial_next have no field.
                 */
                public static final int urlchecker_description= 2131886506;// @string/urlchecker_description
                public static final int urlchecker_title= 2131886507;// @string/urlchecker_title
                public static final int urlchecker_url= 2131886508;// @string/urlchecker_url

        static {
            // Runs once, during the first initialization of StringRes, and gives each blank final
            // its number before any other class can read it. Until then a blank int holds 0, which
            // Android treats as no resource. None of these lines reads another field, so their
            // order makes no difference. Moving a value up to its declaration would turn that
            // field into a constant that callers inline.
            clear_times_message = 2131886211;
            delete_lyric_question = 2131886240;
            download = 2131886242;
            edit_line_text = 2131886247;
            edit_mode_disabled = 2131886249;
            edit_mode_enabled = 2131886250;
            enter_title_search = 2131886254;
            first_line_set_time = 2131886273;
            last_line_set_time = 2131886289;
            lyrics_copied_clipboard = 2131886349;
            move_time = 2131886354;
            no_lyrics_available = 2131886377;
            no_times_available = 2131886379;
            paste_join = 2131886388;
            paste_keep_time = 2131886389;
            paste_lyrics_question = 2131886390;
            paste_new_lyrics = 2131886391;
            paste_set_text = 2131886392;
            replace_all = 2131886422;
            replace_current = 2131886423;
            saved_lyrics = 2131886432;
            // tutorial_close gets 2131886476. The remaining tutorial assignments climb by one from
            // 2131886479 to 2131886503, matching the declaration order above, which makes a
            // skipped or doubled number easy to spot.
            tutorial_close = 2131886476;
            tutorial_lyrics_description = 2131886479;
            tutorial_lyrics_title = 2131886480;
            tutorial_lyricstools_copy = 2131886481;
            tutorial_lyricstools_copy_description = 2131886482;
            tutorial_lyricstools_delete = 2131886483;
            tutorial_lyricstools_delete_description = 2131886484;
            tutorial_lyricstools_description = 2131886485;
            tutorial_lyricstools_download = 2131886486;
            tutorial_lyricstools_download_description = 2131886487;
            tutorial_lyricstools_edittexttoolbar = 2131886488;
            tutorial_lyricstools_edittexttoolbar_description = 2131886489;
            tutorial_lyricstools_edittoolbars = 2131886490;
            tutorial_lyricstools_edittoolbars_description = 2131886491;
            tutorial_lyricstools_next = 2131886492;
            tutorial_lyricstools_next_description = 2131886493;
            tutorial_lyricstools_paste = 2131886494;
            tutorial_lyricstools_paste_description = 2131886495;
            tutorial_lyricstools_save = 2131886496;
            tutorial_lyricstools_save_description = 2131886497;
            tutorial_lyricstools_settimestoolbar = 2131886498;
            tutorial_lyricstools_settimestoolbar_description = 2131886499;
            tutorial_lyricstools_synctoolbar = 2131886500;
            tutorial_lyricstools_synctoolbar_description = 2131886501;
            tutorial_lyricstools_title = 2131886502;
            // tutorial_next gets 2131886503, the last value assigned in this block and one above
            // tutorial_lyricstools_title.
            tutorial_next = 2131886503;
        }

    }



    /**
     * Layout IDs, each meant for calls that inflate or set a layout by resource ID. The values
     * span 2131558400 to 2131558568. The four names starting with an underscore come first because
     * underscore sorts below every lowercase letter.
     */
    public static final class LayoutRes  {


// -------------------------- STATIC FIELDS --------------------------

        public static final int _lines_toolbar= 2131558400;// @layout/_lines_toolbar
        /**
         * _lyrics_view (2131558401) and _lyrics_view_item (2131558402) are different layouts. The
         * _item name is the longer one, so it comes right after.
         */
        public static final int _lyrics_view= 2131558401;// @layout/_lyrics_view
        public static final int _lyrics_view_item=  2131558402; // @layout/_lyrics_view_item
        public static final int _media_bar = 2131558403;// @layout/_media_bar
        /**
         * The abc_ layouts hold 2131558404 to 2131558430 without a gap, 27 names. The first one
         * follows _media_bar (2131558403) directly.
         */
        public static final int abc_action_bar_title_item= 2131558404;// @layout/abc_action_bar_title_item
        public static final int abc_action_bar_up_container= 2131558405;// @layout/abc_action_bar_up_container
        public static final int abc_action_bar_view_list_nav_layout = 2131558406;// @layout/abc_action_bar_view_list_nav_layout
        public static final int abc_action_menu_item_layout= 2131558407;// @layout/abc_action_menu_item_layout
        public static final int abc_action_menu_layout= 2131558408;// @layout/abc_action_menu_layout
        public static final int abc_action_mode_bar= 2131558409;// @layout/abc_action_mode_bar
        public static final int abc_action_mode_close_item_material= 2131558410;// @layout/abc_action_mode_close_item_material
        public static final int abc_activity_chooser_view = 2131558411;// @layout/abc_activity_chooser_view
        public static final int abc_activity_chooser_view_list_item= 2131558412;// @layout/abc_activity_chooser_view_list_item
        public static final int abc_alert_dialog_button_bar_material= 2131558413;// @layout/abc_alert_dialog_button_bar_material
        public static final int abc_alert_dialog_material= 2131558414;// @layout/abc_alert_dialog_material
        public static final int abc_alert_dialog_title_material =  2131558415; // @layout/abc_alert_dialog_title_material
        public static final int abc_dialog_title_material= 2131558416;// @layout/abc_dialog_title_material
        public static final int abc_expanded_menu_layout= 2131558417;// @layout/abc_expanded_menu_layout
        public static final int abc_list_menu_item_checkbox= 2131558418;// @layout/abc_list_menu_item_checkbox
        public static final int abc_list_menu_item_icon= 2131558419;// @layout/abc_list_menu_item_icon
        public static final int abc_list_menu_item_layout= 2131558420;// @layout/abc_list_menu_item_layout
        public static final int abc_list_menu_item_radio= 2131558421;// @layout/abc_list_menu_item_radio
        public static final int abc_popup_menu_header_item_layout = 2131558422;// @layout/abc_popup_menu_header_item_layout
        public static final int abc_popup_menu_item_layout= 2131558423;// @layout/abc_popup_menu_item_layout
        public static final int abc_screen_content_include= 2131558424;// @layout/abc_screen_content_include
        public static final int abc_screen_simple= 2131558425;// @layout/abc_screen_simple
        public static final int abc_screen_simple_overlay_action_mode= 2131558426;// @layout/abc_screen_simple_overlay_action_mode
        public static final int abc_screen_toolbar= 2131558427;// @layout/abc_screen_toolbar
        public static final int abc_search_dropdown_item_icons_2line = 2131558428;// @layout/abc_search_dropdown_item_icons_2line
        public static final int abc_search_view= 2131558429;// @layout/abc_search_view
        public static final int abc_select_dialog_material = 2131558430;// @layout/abc_select_dialog_material
        /**
         * The six cast_ layouts take 2131558439 to 2131558444. The eight numbers from 2131558431
         * to 2131558438 after abc_select_dialog_material have no field.
         */
        public static final int cast_expanded_controller_activity= 2131558439;// @layout/cast_expanded_controller_activity
        public static final int cast_help_text= 2131558440;// @layout/cast_help_text
        public static final int cast_intro_overlay= 2131558441;// @layout/cast_intro_overlay
        public static final int cast_mini_controller= 2131558442;// @layout/cast_mini_controller
        public static final int cast_tracks_chooser_dialog_layout= 2131558443;// @layout/cast_tracks_chooser_dialog_layout
        public static final int cast_tracks_chooser_dialog_row_layout= 2131558444;// @layout/cast_tracks_chooser_dialog_row_layout
        /**
         * The design_ layouts run from 2131558445 to 2131558458 without a gap, 14 names. The
         * design_ name in the id holder refers to a different resource with its own number.
         */
        public static final int design_bottom_navigation_item = 2131558445;// @layout/design_bottom_navigation_item
        public static final int design_bottom_sheet_dialog= 2131558446;// @layout/design_bottom_sheet_dialog
        public static final int design_layout_snackbar= 2131558447;// @layout/design_layout_snackbar
        public static final int design_layout_snackbar_include= 2131558448;// @layout/design_layout_snackbar_include
        public static final int design_layout_tab_icon= 2131558449;// @layout/design_layout_tab_icon
        public static final int design_layout_tab_text= 2131558450;// @layout/design_layout_tab_text
        public static final int design_menu_item_action_area = 2131558451;// @layout/design_menu_item_action_area
        public static final int design_navigation_item= 2131558452;// @layout/design_navigation_item
        public static final int design_navigation_item_header= 2131558453;// @layout/design_navigation_item_header
        public static final int design_navigation_item_separator= 2131558454;// @layout/design_navigation_item_separator
        public static final int design_navigation_item_subheader= 2131558455;// @layout/design_navigation_item_subheader
        public static final int design_navigation_menu= 2131558456;// @layout/design_navigation_menu
        public static final int design_navigation_menu_item= 2131558457;// @layout/design_navigation_menu_item
        public static final int design_text_input_password_icon= 2131558458;// @layout/design_text_input_password_icon
        /**
         * download_lyrics_dialog_layout (2131558460), edit_lyrics_dialog_layout (2131558461) and
         * floating_lyrics_component (2131558464) are blank finals set in the static block below.
         * Any use that needs a constant expression, such as a switch label, cannot take them.
         */
        public static final int download_lyrics_dialog_layout; // @layout/download_lyrics_dialog_layout
        public static final int edit_lyrics_dialog_layout; // @layout/edit_lyrics_dialog_layout
        public static final int floating_lyrics_component; // @layout/floating_lyrics_component
        /**
         * floating_lyrics_window (2131558465) has a literal, but it comes just after the blank
         * final floating_lyrics_component (2131558464), since component sorts before window.
         */
        public static final int floating_lyrics_window= 2131558465;// @layout/floating_lyrics_window
        /**
         * handy is 2131558468, and 2131558466 and 2131558467 are unused. It is unrelated to the
         * drawable hand (2131230922) in the drawable holder, whose number lies in another range.
         */
        public static final int handy = 2131558468;// @layout/handy
        /**
         * Carries no reference comment. Its value, 2131558470, lies between handy (2131558468) and
         * notification_action (2131558540), although by name it would sort after the notification_
         * layouts. Rely on the number alone for this field, not on its place in the list.
         */
        public static final int prilania_ads = 2131558470;
        /**
         * The notification_ layouts fill 2131558540 to 2131558554 without a gap, 15 names, in
         * plain character order; for example, notification_template_big_media comes before its
         * _custom and _narrow forms.
         */
        public static final int notification_action= 2131558540;// @layout/notification_action
        public static final int notification_action_tombstone= 2131558541;// @layout/notification_action_tombstone
        public static final int notification_media_action= 2131558542;// @layout/notification_media_action
        public static final int notification_media_cancel_action= 2131558543;// @layout/notification_media_cancel_action
        public static final int notification_template_big_media= 2131558544;// @layout/notification_template_big_media
        public static final int notification_template_big_media_custom= 2131558545;// @layout/notification_template_big_media_custom
        public static final int notification_template_big_media_narrow= 2131558546;// @layout/notification_template_big_media_narrow
        public static final int notification_template_big_media_narrow_custom= 2131558547;// @layout/notification_template_big_media_narrow_custom
        public static final int notification_template_custom_big= 2131558548;// @layout/notification_template_custom_big
        public static final int notification_template_icon_group= 2131558549;// @layout/notification_template_icon_group
        public static final int notification_template_lines_media= 2131558550;// @layout/notification_template_lines_media
        public static final int notification_template_media = 2131558551;// @layout/notification_template_media
        public static final int notification_template_media_custom = 2131558552;// @layout/notification_template_media_custom
        public static final int notification_template_part_chronometer = 2131558553;// @layout/notification_template_part_chronometer
        public static final int notification_template_part_time= 2131558554;// @layout/notification_template_part_time
        /**
         * The three select_dialog_ layouts take 2131558556 to 2131558558; 2131558555 has no field.
         */
        public static final int select_dialog_item_material= 2131558556;// @layout/select_dialog_item_material
        public static final int select_dialog_multichoice_material= 2131558557;// @layout/select_dialog_multichoice_material
        public static final int select_dialog_singlechoice_material= 2131558558;// @layout/select_dialog_singlechoice_material
        /**
         * showcase_button is 2131558559 here. The id holder also has a showcase_button, worth
         * 2131362273. Code must name the right holder, because an id number passed where a layout
         * is expected fails or loads a different resource.
         */
        public static final int showcase_button= 2131558559;// @layout/showcase_button
        /**
         * support_simple_spinner_dropdown_item (2131558568) is the highest layout value.
         * 2131558560 to 2131558567 have no field.
         */
        public static final int support_simple_spinner_dropdown_item= 2131558568;// @layout/support_simple_spinner_dropdown_item

        static {
            // Runs once, when LayoutRes is first initialized, and sets the three blank finals.
            // Reading any of them from another class first runs this block, while reading a
            // literal-initialized layout field does not initialize LayoutRes.
            download_lyrics_dialog_layout = 2131558460;
            edit_lyrics_dialog_layout = 2131558461;
            floating_lyrics_component = 2131558464;
        }

    }



    /**
     * View ids, the numbers Android uses to find views by id and that other ids in this file are
     * compared against. The values run from 2131361803 to 2131362370. The ordering follows
     * character codes, where uppercase letters come before underscore and underscore before
     * lowercase letters. So buttonPanel (2131361875) sits between button (2131361874) and button_0
     * (2131361876).
     */
    public static final class IdRes  {


// -------------------------- STATIC FIELDS --------------------------

        public static final int action0= 2131361803;// @id/action0
        /**
         * action0 (2131361803) comes before action_bar (2131361805) because the digit 0 is lower
         * than underscore. 2131361804 between them has no field.
         */
        public static final int action_bar= 2131361805;// @id/action_bar
        public static final int action_bar_activity_content= 2131361806;// @id/action_bar_activity_content
        public static final int action_bar_container= 2131361807;// @id/action_bar_container
        public static final int action_bar_root= 2131361808;// @id/action_bar_root
        public static final int action_bar_spinner= 2131361809;// @id/action_bar_spinner
        public static final int action_bar_subtitle= 2131361810;// @id/action_bar_subtitle
        public static final int action_bar_title= 2131361811;// @id/action_bar_title
        public static final int action_container= 2131361813;// @id/action_container
        public static final int action_context_bar= 2131361814;// @id/action_context_bar
        public static final int action_divider= 2131361815;// @id/action_divider
        public static final int action_image= 2131361819;// @id/action_image
        public static final int action_menu_divider= 2131361820;// @id/action_menu_divider
        public static final int action_menu_presenter= 2131361821;// @id/action_menu_presenter
        public static final int action_mode_bar= 2131361822;// @id/action_mode_bar
        public static final int action_mode_bar_stub= 2131361823;// @id/action_mode_bar_stub
        /**
         * The action_mode_ ids run from 2131361822 to 2131361824. action_text then jumps to
         * 2131361828, leaving 2131361825 to 2131361827 without a field.
         */
        public static final int action_mode_close_button= 2131361824;//  @id/action_mode_close_button
        public static final int action_text= 2131361828;// @id/action_text
        public static final int actions= 2131361829; // @id/actions
        public static final int activity_chooser_view_content= 2131361831;// @id/activity_chooser_view_content
        public static final int ad_container= 2131361833;// @id/ad_container
        public static final int ad_image_view= 2131361834;// @id/ad_image_view
        public static final int ad_in_progress_label= 2131361835;// @id/ad_in_progress_label
        public static final int ad_label= 2131361836;// @id/ad_label
        public static final int add= 2131361837; // @id/add
        public static final int adjust_height= 2131361838;// @id/adjust_height
        public static final int adjust_width= 2131361839;// @id/adjust_width
        /**
         * alertTitle (2131361841) follows adjust_width (2131361839) and precedes all (2131361842),
         * because e sorts before l when comparing "ale" with "all".
         */
        public static final int alertTitle= 2131361841;// @id/alertTitle
        public static final int all= 2131361842;// @id/all
        public static final int always= 2131361843;// @id/always
        public static final int audio_list_view = 2131361847;// @id/audio_list_view
        public static final int auto= 2131361848;// @id/auto
        public static final int background_image_view= 2131361852;// @id/background_image_view
        public static final int background_place_holder_image_view = 2131361855;// @id/background_place_holder_image_view
        public static final int beginning= 2131361859;// @id/beginning
        public static final int blurred_background_image_view= 2131361861;// @id/blurred_background_image_view
        public static final int bottom= 2131361862;// @id/bottom
        public static final int button= 2131361874;// @id/button
        public static final int buttonPanel= 2131361875;// @id/buttonPanel
        /**
         * button_0 to button_3 take 2131361876 to 2131361879, so each index maps to base
         * 2131361876 plus the digit, e.g. button_2 is 2131361876 + 2 = 2131361878. Code that
         * computes these ids from an index depends on that spacing staying exact.
         */
        public static final int button_0= 2131361876;// @id/button_0
        public static final int button_1= 2131361877;// @id/button_1
        public static final int button_2= 2131361878;// @id/button_2
        public static final int button_3= 2131361879;// @id/button_3
        public static final int button_play_pause_toggle= 2131361880;// @id/button_play_pause_toggle
        public static final int cancel_action= 2131361882;// @id/cancel_action
        /**
         * The nine cast_button_type_ ids fill 2131361883 to 2131361891 in name order, from
         * closed_caption to skip_previous.
         */
        public static final int cast_button_type_closed_caption= 2131361883;// @id/cast_button_type_closed_caption
        public static final int cast_button_type_custom= 2131361884;// @id/cast_button_type_custom
        public static final int cast_button_type_empty= 2131361885;// @id/cast_button_type_empty
        public static final int cast_button_type_forward_30_seconds= 2131361886;// @id/cast_button_type_forward_30_seconds
        public static final int cast_button_type_mute_toggle= 2131361887;// @id/cast_button_type_mute_toggle
        public static final int cast_button_type_play_pause_toggle= 2131361888;// @id/cast_button_type_play_pause_toggle
        public static final int cast_button_type_rewind_30_seconds= 2131361889;// @id/cast_button_type_rewind_30_seconds
        public static final int cast_button_type_skip_next= 2131361890;// @id/cast_button_type_skip_next
        public static final int cast_button_type_skip_previous= 2131361891;// @id/cast_button_type_skip_previous
        public static final int cast_featurehighlight_help_text_body_view= 2131361892;// @id/cast_featurehighlight_help_text_body_view
        public static final int cast_featurehighlight_help_text_header_view= 2131361893;// @id/cast_featurehighlight_help_text_header_view
        public static final int cast_featurehighlight_view= 2131361894;// @id/cast_featurehighlight_view
        public static final int cast_notification_id= 2131361895;// @id/cast_notification_id
        /**
         * center, center_horizontal and center_vertical are 2131361896 to 2131361898. The plain
         * name is first because it is a prefix of the other two.
         */
        public static final int center= 2131361896;// @id/center
        public static final int center_horizontal= 2131361897;// @id/center_horizontal
        public static final int center_vertical= 2131361898; // @id/center_vertical
        public static final int checkbox= 2131361899;// @id/checkbox
        public static final int chronometer= 2131361900;// @id/chronometer
        public static final int clip_horizontal= 2131361901;// @id/clip_horizontal
        public static final int clip_vertical= 2131361902;// @id/clip_vertical
        public static final int collapseActionView= 2131361903;// @id/collapseActionView
        /**
         * container (2131361905), container_all (2131361906) and container_current (2131361907)
         * are three distinct ids. Finding a view with the wrong one returns another view or none.
         */
        public static final int container= 2131361905;// @id/container
        public static final int container_all= 2131361906; // @id/container_all
        public static final int container_current= 2131361907; // @id/container_current
        public static final int contentPanel= 2131361910;// @id/contentPanel
        public static final int controllers= 2131361916;// @id/controllers
        public static final int coordinator = 2131361921;// @id/coordinator
        public static final int custom= 2131361923;// @id/custom
        public static final int customPanel = 2131361924; // @id/customPanel
        public static final int dark= 2131361925;// @id/dark
        public static final int decor_content_parent= 2131361927;//  @id/decor_content_parent
        public static final int default_activity_button = 2131361928; // @id/default_activity_button
        public static final int design_bottom_sheet= 2131361931;// @id/design_bottom_sheet
        public static final int design_menu_item_action_area = 2131361932;// @id/design_menu_item_action_area
        public static final int design_menu_item_action_area_stub = 2131361933;//  @id/design_menu_item_action_area_stub
        public static final int design_menu_item_text = 2131361934;// @id/design_menu_item_text
        public static final int design_navigation_view = 2131361935;//  @id/design_navigation_view
        public static final int disableHome= 2131361947;//  @id/disableHome
        /**
         * download_dialog_artist (2131361950) and download_dialog_song (2131361951) are blank
         * finals, so code that compares a clicked view's id against them has to use if tests
         * rather than switch cases.
         */
        public static final int download_dialog_artist; // @id/download_dialog_artist
        public static final int download_dialog_song; // @id/download_dialog_song
        /**
         * edit_lyrics_dialog_line (2131361955) is set in the static block, edit_query (2131361956)
         * has a literal, and edit_time_button_layout and edit_tools (2131361957 and 2131361958)
         * are set in the static block again. The two kinds of field interleave even within one run
         * of numbers.
         */
        public static final int edit_lyrics_dialog_line; // @id/edit_lyrics_dialog_line
        public static final int edit_query= 2131361956; // @id/edit_query
        public static final int edit_time_button_layout; // @id/edit_time_button_layout
        public static final int edit_tools; // @id/edit_tools
        public static final int end= 2131361959;//  @id/end
        public static final int end_padder= 2131361961; // @id/end_padder
        public static final int end_text = 2131361962; // @id/end_text
        public static final int enterAlways= 2131361963; // @id/enterAlways
        public static final int enterAlwaysCollapsed= 2131361964; // @id/enterAlwaysCollapsed
        public static final int exitUntilCollapsed= 2131361967; // @id/exitUntilCollapsed
        public static final int expand_activities_button = 2131361985;// @id/expand_activities_button
        public static final int expanded_controller_layout = 2131361986;// @id/expanded_controller_layout
        public static final int expanded_menu = 2131361987;//  @id/expanded_menu
        public static final int fill= 2131361993; // @id/fill
        public static final int fill_horizontal= 2131361994;// @id/fill_horizontal
        public static final int fill_vertical= 2131361995;// @id/fill_vertical
        public static final int fixed= 2131361997;// @id/fixed
        public static final int floating_close= 2131362000;// @id/floating_close
        /**
         * floating_component_image (2131362001) is a blank final between floating_close
         * (2131362000) and floating_main_content (2131362002), both of which have literals.
         */
        public static final int floating_component_image; // @id/floating_component_image
        public static final int floating_main_content= 2131362002; // @id/floating_main_content
        public static final int floating_title= 2131362003; //  @id/floating_title
        /**
         * hide_tools (2131362035) is a blank final directly below home (2131362036). The 31
         * numbers after floating_title (2131362003), up to 2131362034, have no field.
         */
        public static final int hide_tools;// @id/hide_tools
        public static final int home= 2131362036;//  @id/home
        public static final int homeAsUp= 2131362037;//  @id/homeAsUp
        public static final int icon= 2131362039; // @id/icon
        public static final int icon_group= 2131362040;// @id/icon_group
        public static final int icon_only= 2131362041; // @id/icon_only
        public static final int icon_view= 2131362042;// @id/icon_view
        public static final int ifRoom= 2131362043;// @id/ifRoom
        public static final int image= 2131362044;// @id/image
        public static final int info= 2131362045; // @id/info
        public static final int item_touch_helper_previous_elevation= 2131362052;// @id/item_touch_helper_previous_elevation
        /**
         * These three ids, 2131362053 to 2131362055, have no reference comment and sit between
         * item_touch_helper_previous_elevation (2131362052) and largeLabel (2131362057), outside
         * name order. prilania_ads_title here is not the style with the same name in the style
         * holder.
         */
        public static final int prilania_ads_description= 2131362053;
        public static final int prilania_ads_image= 2131362054;
        public static final int prilania_ads_title= 2131362055;
        public static final int largeLabel= 2131362057;// @id/largeLabel
        /**
         * The four layout_ ids from layout_insert_time to layout_tools are blank finals holding
         * 2131362058 to 2131362061, directly after largeLabel (2131362057).
         */
        public static final int layout_insert_time;// @id/layout_insert_time
        public static final int layout_line_tools; // @id/layout_line_tools
        public static final int layout_time_tools; // @id/layout_time_tools
        public static final int layout_tools; // @id/layout_tools
        public static final int left= 2131362094; // @id/left
        public static final int light= 2131362095;// @id/light
        public static final int line1= 2131362096; // @id/line1
        public static final int line3= 2131362098;// @id/line3
        public static final int listMode= 2131362099; // @id/listMode
        public static final int list_item= 2131362100;// @id/list_item
        public static final int live_stream_indicator= 2131362103;// @id/live_stream_indicator
        public static final int live_stream_seek_bar= 2131362104; // @id/live_stream_seek_bar
        public static final int loading_indicator= 2131362105;// @id/loading_indicator
        /**
         * The lyrics_ ids run from 2131362107 to 2131362131 without a gap, 25 names. Most are set
         * in the static block, but lyrics_floating_show_next, lyrics_native and lyrics_translation
         * have literals, so only those three can appear as switch case labels.
         */
        public static final int lyrics_clear_time; // @id/lyrics_clear_time
        public static final int lyrics_content; // @id/lyrics_content
        public static final int lyrics_content_tutorial;// @id/lyrics_content_tutorial
        public static final int lyrics_copy;// @id/lyrics_copy
        public static final int lyrics_delete;//@id/lyrics_delete
        public static final int lyrics_delete_line; // @id/lyrics_delete_line
        public static final int lyrics_download_next; // @id/lyrics_download_next
        public static final int lyrics_edit_line_2;// @id/lyrics_edit_line_2
        public static final int lyrics_edit_lines; // @id/lyrics_edit_lines
        public static final int lyrics_edit_time;// @id/lyrics_edit_time
        /**
         * lyrics_floating_show_next (2131362117) sits between the blank finals lyrics_edit_time
         * (2131362116) and lyrics_hide_show_tools (2131362118). Its literal value is inlined into
         * callers, while its neighbours are read at run time.
         */
        public static final int lyrics_floating_show_next = 2131362117;// @id/lyrics_floating_show_next
        public static final int lyrics_hide_show_tools; // @id/lyrics_hide_show_tools
        public static final int lyrics_native= 2131362119;// @id/lyrics_native
        public static final int lyrics_paste;//@id/lyrics_paste
        /**
         * lyrics_paste (2131362120) and lyrics_paste2 (2131362121) are separate ids. The bare name
         * comes first because it is a prefix of the other.
         */
        public static final int lyrics_paste2; // @id/lyrics_paste2
        public static final int lyrics_save;// @id/lyrics_save
        public static final int lyrics_set_first_line; // @id/lyrics_set_first_line
        public static final int lyrics_set_last_line; // @id/lyrics_set_last_line
        public static final int lyrics_show_next;// @id/lyrics_show_next
        public static final int lyrics_sync; // @id/lyrics_sync
        public static final int lyrics_sync_backward;// @id/lyrics_sync_backward
        public static final int lyrics_sync_forward; // @id/lyrics_sync_forward
        /**
         * The name lyrics_tols_enable_layout has to be written exactly as it stands, since code
         * refers to the field by this spelling. Its value is 2131362129.
         */
        public static final int lyrics_tols_enable_layout; // @id/lyrics_tols_enable_layout
        public static final int lyrics_translate; // @id/lyrics_translate
        /**
         * lyrics_translation (2131362131) follows lyrics_translate (2131362130) because e sorts
         * before i. The two names differ only in their ending but refer to different views.
         */
        public static final int lyrics_translation= 2131362131;// @id/lyrics_translation
        public static final int masked= 2131362137; // @id/masked
        public static final int maximise= 2131362139;// @id/maximise
        public static final int media_actions= 2131362149;// @id/media_actions
        public static final int middle= 2131362153; // @id/middle
        public static final int mini= 2131362154;// @id/mini
        public static final int multiply= 2131362183;// @id/multiply
        public static final int navigation_header_container= 2131362189;// @id/navigation_header_container
        public static final int never= 2131362193;// @id/never
        public static final int none= 2131362195;// @id/none
        public static final int normal= 2131362196;// @id/normal
        public static final int notification_background= 2131362197;// @id/notification_background
        public static final int notification_main_column= 2131362198;// @id/notification_main_column
        public static final int notification_main_column_container= 2131362199;// @id/notification_main_column_container
        public static final int parallax= 2131362205;// @id/parallax
        public static final int parentPanel= 2131362206; // @id/parentPanel
        public static final int pin= 2131362210; // @id/pin
        /**
         * progressBar (2131362225) and progress_bar (2131362227, set in the static block) differ
         * only in case and underscore. Uppercase B ranks below underscore, so the camelCase name
         * gets the smaller number. Mixing them up finds a different view or none.
         */
        public static final int progressBar= 2131362225; // @id/progressBar
        public static final int progress_bar;// @id/progress_bar
        public static final int progress_circular= 2131362228;// @id/progress_circular
        public static final int progress_horizontal= 2131362229; // @id/progress_horizontal
        public static final int radio= 2131362230;// @id/radio
        public static final int right= 2131362232;// @id/right
        public static final int right_icon= 2131362233;// @id/right_icon
        public static final int right_side= 2131362234;// @id/right_side
        public static final int screen= 2131362243; // @id/screen
        public static final int scroll= 2131362244; // @id/scroll
        public static final int scrollIndicatorDown= 2131362245;// @id/scrollIndicatorDown
        public static final int scrollIndicatorUp= 2131362246; // @id/scrollIndicatorUp
        public static final int scrollView= 2131362247; // @id/scrollView
        public static final int scrollable= 2131362248; // @id/scrollable
        public static final int search_badge= 2131362249; // @id/search_badge
        public static final int search_bar= 2131362250; // @id/search_bar
        public static final int search_button= 2131362251; // @id/search_button
        public static final int search_close_btn= 2131362252; // @id/search_close_btn
        public static final int search_edit_frame= 2131362253;// @id/search_edit_frame
        public static final int search_go_btn= 2131362254;// @id/search_go_btn
        public static final int search_mag_icon= 2131362255; // @id/search_mag_icon
        public static final int search_plate= 2131362257;// @id/search_plate
        public static final int search_src_text= 2131362258; // @id/search_src_text
        public static final int search_voice_btn = 2131362259;// @id/search_voice_btn
        public static final int seek_bar= 2131362262;// @id/seek_bar
        public static final int seek_bar_controls= 2131362263;// @id/seek_bar_controls
        public static final int select_dialog_listview = 2131362264;// @id/select_dialog_listview
        public static final int set_line_time_button; // @id/set_line_time_button
        public static final int shortcut= 2131362269;// @id/shortcut
        public static final int showCustom= 2131362270;// @id/showCustom
        public static final int showHome= 2131362271; // @id/showHome
        public static final int showTitle= 2131362272; // @id/showTitle
        /**
         * showcase_button here is 2131362273, while the layout holder has a showcase_button worth
         * 2131558559. The two showcase_ text ids follow it at 2131362274 and 2131362275.
         */
        public static final int showcase_button= 2131362273;// @id/showcase_button
        public static final int showcase_sub_text= 2131362274;// @id/showcase_sub_text
        public static final int showcase_title_text= 2131362275;// @id/showcase_title_text
        public static final int smallLabel= 2131362278;// @id/smallLabel
        public static final int snackbar_action= 2131362279; // @id/snackbar_action
        public static final int snackbar_text= 2131362280;// @id/snackbar_text
        public static final int snap= 2131362281;// @id/snap
        public static final int spacer= 2131362283;// @id/spacer
        public static final int split_action_bar= 2131362284;// @id/split_action_bar
        public static final int src_atop= 2131362286; // @id/src_atop
        public static final int src_in= 2131362287;// @id/src_in
        public static final int src_over= 2131362288;// @id/src_over
        public static final int standard= 2131362289; // @id/standard
        public static final int start= 2131362290;// @id/start
        public static final int start_text= 2131362292;// @id/start_text
        public static final int status_bar_latest_event_content= 2131362293;// @id/status_bar_latest_event_content
        public static final int status_text= 2131362294; // @id/status_text
        public static final int submenuarrow= 2131362296;// @id/submenuarrow
        public static final int submit_area= 2131362297;// @id/submit_area
        public static final int subtitle_view= 2131362298; // @id/subtitle_view
        public static final int tabMode= 2131362301; // @id/tabMode
        public static final int tab_host= 2131362302; // @id/tab_host
        public static final int text= 2131362304;// @id/text
        public static final int text2= 2131362305; // @id/text2
        public static final int textSpacerNoButtons= 2131362306;// @id/textSpacerNoButtons
        public static final int textSpacerNoTitle= 2131362307;// @id/textSpacerNoTitle
        public static final int textTitle= 2131362308;// @id/textTitle
        public static final int text_input_password_toggle= 2131362309;// @id/text_input_password_toggle
        public static final int text_list_view = 2131362310;// @id/text_list_view
        public static final int textinput_counter= 2131362311;// @id/textinput_counter
        public static final int textinput_error= 2131362312;// @id/textinput_error
        /**
         * time (2131362315), title (2131362316) and titleDividerNoCustom (2131362317) follow
         * character order: titleDividerNoCustom comes after title as a longer name, and
         * title_template jumps to 2131362320.
         */
        public static final int time= 2131362315; // @id/time
        public static final int title= 2131362316;// @id/title
        public static final int titleDividerNoCustom= 2131362317;//  @id/titleDividerNoCustom
        public static final int title_template= 2131362320;//  @id/title_template
        public static final int title_view= 2131362322;// @id/title_view
        public static final int toolbar= 2131362323;// @id/toolbar
        public static final int top= 2131362325; // @id/top
        public static final int topPanel= 2131362326;//  @id/topPanel
        public static final int touch_outside= 2131362328;//  @id/touch_outside
        public static final int transition_current_scene= 2131362330;// @id/transition_current_scene
        public static final int transition_scene_layoutid_cache= 2131362333;// @id/transition_scene_layoutid_cache
        public static final int up= 2131362337;// @id/up
        public static final int useLogo= 2131362338;// @id/useLogo
        public static final int view_offset_helper= 2131362342;// @id/view_offset_helper
        public static final int visible= 2131362343;// @id/visible
        public static final int wide= 2131362367; // @id/wide
        public static final int withText= 2131362369;// @id/withText
        /**
         * wrap_content (2131362370) is the highest id. withText (2131362369) and wide (2131362367)
         * come just before it, leaving 2131362344 to 2131362366 without a field after visible
         * (2131362343).
         */
        public static final int wrap_content= 2131362370;// @id/wrap_content

        static {
            // Runs once, when IdRes is first initialized, and assigns every blank final id. Each
            // blank final declared above has exactly one line here, and Java rejects a missing or
            // repeated assignment at compile time.
            download_dialog_artist = 2131361950;
            download_dialog_song = 2131361951;
            edit_lyrics_dialog_line = 2131361955;
            edit_time_button_layout = 2131361957;
            edit_tools = 2131361958;
            floating_component_image = 2131362001;
            hide_tools = 2131362035;
            layout_insert_time = 2131362058;
            layout_line_tools = 2131362059;
            layout_time_tools = 2131362060;
            layout_tools = 2131362061;
            lyrics_clear_time = 2131362107;
            lyrics_content = 2131362108;
            lyrics_content_tutorial = 2131362109;
            lyrics_copy = 2131362110;
            lyrics_delete = 2131362111;
            lyrics_delete_line = 2131362112;
            lyrics_download_next = 2131362113;
            lyrics_edit_line_2 = 2131362114;
            lyrics_edit_lines = 2131362115;
            lyrics_edit_time = 2131362116;
            lyrics_hide_show_tools = 2131362118;
            lyrics_paste = 2131362120;
            lyrics_paste2 = 2131362121;
            lyrics_save = 2131362122;
            lyrics_set_first_line = 2131362123;
            lyrics_set_last_line = 2131362124;
            lyrics_show_next = 2131362125;
            lyrics_sync = 2131362126;
            lyrics_sync_backward = 2131362127;
            lyrics_sync_forward = 2131362128;
            lyrics_tols_enable_layout = 2131362129;
            lyrics_translate = 2131362130;
            // progress_bar gets 2131362227, which keeps it apart from progressBar (2131362225)
            // declared with a literal.
            progress_bar = 2131362227;
            set_line_time_button = 2131362268;
        }

    }



    /**
     * Drawable IDs, for calls that load an image or drawable by resource ID. The values span
     * 2131230726 to 2131231301, the lowest range in this file.
     */
    public static final class DrawableRes {


// -------------------------- STATIC FIELDS --------------------------

        public static final int abc_ab_share_pack_mtrl_alpha = 2131230726; // @drawable/abc_ab_share_pack_mtrl_alpha
        /**
         * The abc_ drawables run from 2131230726 to 2131230808 without a gap, 83 names. The
         * suffixes _mtrl_000, _015 and the like are part of the names and sort as text.
         */
        public static final int abc_action_bar_item_background_material= 2131230727; // @drawable/abc_action_bar_item_background_material
        public static final int abc_btn_borderless_material= 2131230728; // @drawable/abc_btn_borderless_material
        public static final int abc_btn_check_material= 2131230729; // @drawable/abc_btn_check_material
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230730; // @drawable/abc_btn_check_to_on_mtrl_000
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230731; // @drawable/abc_btn_check_to_on_mtrl_015
        public static final int abc_btn_colored_material= 2131230732; // @drawable/abc_btn_colored_material
        public static final int abc_btn_default_mtrl_shape= 2131230733; // @drawable/abc_btn_default_mtrl_shape
        public static final int abc_btn_radio_material= 2131230734; // @drawable/abc_btn_radio_material
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735; // @drawable/abc_btn_radio_to_on_mtrl_000
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736; // @drawable/abc_btn_radio_to_on_mtrl_015
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737; // @drawable/abc_btn_switch_to_on_mtrl_00001
        public static final int abc_btn_switch_to_on_mtrl_00012 =  2131230738; // @drawable/abc_btn_switch_to_on_mtrl_00012
        public static final int abc_cab_background_internal_bg= 2131230739; // @drawable/abc_cab_background_internal_bg
        public static final int abc_cab_background_top_material= 2131230740; // @drawable/abc_cab_background_top_material
        public static final int abc_cab_background_top_mtrl_alpha= 2131230741; // @drawable/abc_cab_background_top_mtrl_alpha
        public static final int abc_control_background_material= 2131230742; // @drawable/abc_control_background_material
        public static final int abc_dialog_material_background= 2131230743; // @drawable/abc_dialog_material_background
        public static final int abc_edit_text_material= 2131230744; // @drawable/abc_edit_text_material
        public static final int abc_ic_ab_back_material= 2131230745; // @drawable/abc_ic_ab_back_material
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746; // @drawable/abc_ic_arrow_drop_right_black_24dp
        public static final int abc_ic_clear_material= 2131230747; // @drawable/abc_ic_clear_material
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748; // @drawable/abc_ic_commit_search_api_mtrl_alpha
        public static final int abc_ic_go_search_api_material= 2131230749; // @drawable/abc_ic_go_search_api_material
        public static final int abc_ic_menu_copy_mtrl_am_alpha= 2131230750; // @drawable/abc_ic_menu_copy_mtrl_am_alpha
        public static final int abc_ic_menu_cut_mtrl_alpha= 2131230751; // @drawable/abc_ic_menu_cut_mtrl_alpha
        public static final int abc_ic_menu_overflow_material= 2131230752; // @drawable/abc_ic_menu_overflow_material
        public static final int abc_ic_menu_paste_mtrl_am_alpha= 2131230753; // @drawable/abc_ic_menu_paste_mtrl_am_alpha
        public static final int abc_ic_menu_selectall_mtrl_alpha= 2131230754; // @drawable/abc_ic_menu_selectall_mtrl_alpha
        public static final int abc_ic_menu_share_mtrl_alpha= 2131230755; // @drawable/abc_ic_menu_share_mtrl_alpha
        public static final int abc_ic_search_api_material= 2131230756; // @drawable/abc_ic_search_api_material
        public static final int abc_ic_star_black_16dp = 2131230757; // @drawable/abc_ic_star_black_16dp
        public static final int abc_ic_star_black_36dp = 2131230758; // @drawable/abc_ic_star_black_36dp
        public static final int abc_ic_star_black_48dp = 2131230759; // @drawable/abc_ic_star_black_48dp
        public static final int abc_ic_star_half_black_16dp = 2131230760; // @drawable/abc_ic_star_half_black_16dp
        public static final int abc_ic_star_half_black_36dp = 2131230761; // @drawable/abc_ic_star_half_black_36dp
        public static final int abc_ic_star_half_black_48dp = 2131230762; // @drawable/abc_ic_star_half_black_48dp
        public static final int abc_ic_voice_search_api_material = 2131230763; // @drawable/abc_ic_voice_search_api_material
        public static final int abc_item_background_holo_dark = 2131230764; // @drawable/abc_item_background_holo_dark
        public static final int abc_item_background_holo_light= 2131230765; // @drawable/abc_item_background_holo_light
        public static final int abc_list_divider_mtrl_alpha= 2131230766; // @drawable/abc_list_divider_mtrl_alpha
        public static final int abc_list_focused_holo= 2131230767; // @drawable/abc_list_focused_holo
        public static final int abc_list_longpressed_holo= 2131230768; // @drawable/abc_list_longpressed_holo
        public static final int abc_list_pressed_holo_dark= 2131230769; // @drawable/abc_list_pressed_holo_dark
        public static final int abc_list_pressed_holo_light= 2131230770; // @drawable/abc_list_pressed_holo_light
        public static final int abc_list_selector_background_transition_holo_dark= 2131230771; // @drawable/abc_list_selector_background_transition_holo_dark
        public static final int abc_list_selector_background_transition_holo_light= 2131230772; // @drawable/abc_list_selector_background_transition_holo_light
        public static final int abc_list_selector_disabled_holo_dark = 2131230773; // @drawable/abc_list_selector_disabled_holo_dark
        public static final int abc_list_selector_disabled_holo_light= 2131230774; // @drawable/abc_list_selector_disabled_holo_light
        public static final int abc_list_selector_holo_dark= 2131230775; // @drawable/abc_list_selector_holo_dark
        public static final int abc_list_selector_holo_light= 2131230776; // @drawable/abc_list_selector_holo_light
        public static final int abc_menu_hardkey_panel_mtrl_mult= 2131230777; // @drawable/abc_menu_hardkey_panel_mtrl_mult
        public static final int abc_popup_background_mtrl_mult= 2131230778; // @drawable/abc_popup_background_mtrl_mult
        public static final int abc_ratingbar_indicator_material= 2131230779; // @drawable/abc_ratingbar_indicator_material
        public static final int abc_ratingbar_material= 2131230780; // @drawable/abc_ratingbar_material
        public static final int abc_ratingbar_small_material= 2131230781; // @drawable/abc_ratingbar_small_material
        public static final int abc_scrubber_control_off_mtrl_alpha= 2131230782; // @drawable/abc_scrubber_control_off_mtrl_alpha
        public static final int abc_scrubber_control_to_pressed_mtrl_000= 2131230783; // @drawable/abc_scrubber_control_to_pressed_mtrl_000
        public static final int abc_scrubber_control_to_pressed_mtrl_005= 2131230784; // @drawable/abc_scrubber_control_to_pressed_mtrl_005
        public static final int abc_scrubber_primary_mtrl_alpha= 2131230785; // @drawable/abc_scrubber_primary_mtrl_alpha
        public static final int abc_scrubber_track_mtrl_alpha= 2131230786; // @drawable/abc_scrubber_track_mtrl_alpha
        public static final int abc_seekbar_thumb_material= 2131230787; // @drawable/abc_seekbar_thumb_material
        public static final int abc_seekbar_tick_mark_material= 2131230788; // @drawable/abc_seekbar_tick_mark_material
        public static final int abc_seekbar_track_material= 2131230789; // @drawable/abc_seekbar_track_material
        public static final int abc_spinner_mtrl_am_alpha= 2131230790; // @drawable/abc_spinner_mtrl_am_alpha
        public static final int abc_spinner_textfield_background_material= 2131230791; // @drawable/abc_spinner_textfield_background_material
        public static final int abc_switch_thumb_material= 2131230792; // @drawable/abc_switch_thumb_material
        public static final int abc_switch_track_mtrl_alpha= 2131230793; // @drawable/abc_switch_track_mtrl_alpha
        public static final int abc_tab_indicator_material= 2131230794; // @drawable/abc_tab_indicator_material
        public static final int abc_tab_indicator_mtrl_alpha= 2131230795; // @drawable/abc_tab_indicator_mtrl_alpha
        public static final int abc_text_cursor_material= 2131230796; // @drawable/abc_text_cursor_material
        public static final int abc_text_select_handle_left_mtrl_dark= 2131230797; // @drawable/abc_text_select_handle_left_mtrl_dark
        public static final int abc_text_select_handle_left_mtrl_light= 2131230798; // @drawable/abc_text_select_handle_left_mtrl_light
        public static final int abc_text_select_handle_middle_mtrl_dark= 2131230799; // @drawable/abc_text_select_handle_middle_mtrl_dark
        public static final int abc_text_select_handle_middle_mtrl_light= 2131230800; // @drawable/abc_text_select_handle_middle_mtrl_light
        public static final int abc_text_select_handle_right_mtrl_dark= 2131230801; // @drawable/abc_text_select_handle_right_mtrl_dark
        public static final int abc_text_select_handle_right_mtrl_light= 2131230802; // @drawable/abc_text_select_handle_right_mtrl_light
        public static final int abc_textfield_activated_mtrl_alpha= 2131230803; // @drawable/abc_textfield_activated_mtrl_alpha
        public static final int abc_textfield_default_mtrl_alpha= 2131230804; // @drawable/abc_textfield_default_mtrl_alpha
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230805; // @drawable/abc_textfield_search_activated_mtrl_alpha
        public static final int abc_textfield_search_default_mtrl_alpha= 2131230806; // @drawable/abc_textfield_search_default_mtrl_alpha
        public static final int abc_textfield_search_material= 2131230807; // @drawable/abc_textfield_search_material
        public static final int abc_vector_test= 2131230808; // @drawable/abc_vector_test
        /**
         * avd_hide_password (2131230813) and avd_show_password (2131230814) are neighbours. The
         * four numbers after abc_vector_test (2131230808), up to 2131230812, have no field.
         */
        public static final int avd_hide_password= 2131230813; // @drawable/avd_hide_password
        public static final int avd_show_password= 2131230814; // @drawable/avd_show_password
        public static final int btn_cling_normal= 2131230816; // @drawable/btn_cling_normal
        public static final int btn_cling_pressed = 2131230817; // @drawable/btn_cling_pressed
        public static final int button= 2131230818; // @drawable/button
        public static final int button_normal= 2131230819; // @drawable/button_normal
        /**
         * The cast_ drawables fill 2131230823 to 2131230876 without a gap, 54 names. Code that
         * shows mini-controller and expanded-controller icons reads them by these exact numbers.
         */
        public static final int cast_abc_scrubber_control_off_mtrl_alpha= 2131230823; // @drawable/cast_abc_scrubber_control_off_mtrl_alpha
        public static final int cast_abc_scrubber_control_to_pressed_mtrl_000= 2131230824; // @drawable/cast_abc_scrubber_control_to_pressed_mtrl_000
        public static final int cast_abc_scrubber_control_to_pressed_mtrl_005= 2131230825; // @drawable/cast_abc_scrubber_control_to_pressed_mtrl_005
        public static final int cast_abc_scrubber_primary_mtrl_alpha= 2131230826; // @drawable/cast_abc_scrubber_primary_mtrl_alpha
        public static final int cast_album_art_placeholder= 2131230827; // @drawable/cast_album_art_placeholder
        public static final int cast_album_art_placeholder_large= 2131230828; // @drawable/cast_album_art_placeholder_large
        public static final int cast_expanded_controller_actionbar_bg_gradient_light= 2131230829; // @drawable/cast_expanded_controller_actionbar_bg_gradient_light
        public static final int cast_expanded_controller_bg_gradient_light= 2131230830; // @drawable/cast_expanded_controller_bg_gradient_light
        public static final int cast_expanded_controller_seekbar_thumb= 2131230831; // @drawable/cast_expanded_controller_seekbar_thumb
        public static final int cast_expanded_controller_seekbar_track= 2131230832; // @drawable/cast_expanded_controller_seekbar_track
        public static final int cast_ic_expanded_controller_closed_caption= 2131230833; // @drawable/cast_ic_expanded_controller_closed_caption
        public static final int cast_ic_expanded_controller_forward30= 2131230834; // @drawable/cast_ic_expanded_controller_forward30
        public static final int cast_ic_expanded_controller_mute= 2131230835; // @drawable/cast_ic_expanded_controller_mute
        public static final int cast_ic_expanded_controller_pause= 2131230836; // @drawable/cast_ic_expanded_controller_pause
        public static final int cast_ic_expanded_controller_play= 2131230837; // @drawable/cast_ic_expanded_controller_play
        public static final int cast_ic_expanded_controller_rewind30= 2131230838; // @drawable/cast_ic_expanded_controller_rewind30
        public static final int cast_ic_expanded_controller_skip_next= 2131230839; // @drawable/cast_ic_expanded_controller_skip_next
        public static final int cast_ic_expanded_controller_skip_previous= 2131230840; // @drawable/cast_ic_expanded_controller_skip_previous
        public static final int cast_ic_expanded_controller_stop= 2131230841; // @drawable/cast_ic_expanded_controller_stop
        public static final int cast_ic_mini_controller_closed_caption= 2131230842; // @drawable/cast_ic_mini_controller_closed_caption
        public static final int cast_ic_mini_controller_forward30= 2131230843; // @drawable/cast_ic_mini_controller_forward30
        public static final int cast_ic_mini_controller_mute= 2131230844; // @drawable/cast_ic_mini_controller_mute
        public static final int cast_ic_mini_controller_pause= 2131230845; // @drawable/cast_ic_mini_controller_pause
        public static final int cast_ic_mini_controller_pause_large= 2131230846; // @drawable/cast_ic_mini_controller_pause_large
        public static final int cast_ic_mini_controller_play= 2131230847; // @drawable/cast_ic_mini_controller_play
        public static final int cast_ic_mini_controller_play_large= 2131230848; // @drawable/cast_ic_mini_controller_play_large
        public static final int cast_ic_mini_controller_rewind30= 2131230849; // @drawable/cast_ic_mini_controller_rewind30
        public static final int cast_ic_mini_controller_skip_next= 2131230850; // @drawable/cast_ic_mini_controller_skip_next
        public static final int cast_ic_mini_controller_skip_prev= 2131230851; // @drawable/cast_ic_mini_controller_skip_prev
        public static final int cast_ic_mini_controller_stop= 2131230852; // @drawable/cast_ic_mini_controller_stop
        public static final int cast_ic_mini_controller_stop_large= 2131230853; // @drawable/cast_ic_mini_controller_stop_large
        /**
         * cast_ic_notification_0, _1 and _2 take 2131230854 to 2131230856, so the digit adds to a
         * base of 2131230854. The words that follow, connecting and disconnect, come after because
         * digits rank below letters.
         */
        public static final int cast_ic_notification_0= 2131230854; // @drawable/cast_ic_notification_0
        public static final int cast_ic_notification_1= 2131230855; // @drawable/cast_ic_notification_1
        public static final int cast_ic_notification_2= 2131230856; // @drawable/cast_ic_notification_2
        public static final int cast_ic_notification_connecting= 2131230857; // @drawable/cast_ic_notification_connecting
        public static final int cast_ic_notification_disconnect= 2131230858; // @drawable/cast_ic_notification_disconnect
        public static final int cast_ic_notification_forward= 2131230859; // @drawable/cast_ic_notification_forward
        public static final int cast_ic_notification_forward10= 2131230860; // @drawable/cast_ic_notification_forward10
        public static final int cast_ic_notification_forward30= 2131230861; // @drawable/cast_ic_notification_forward30
        public static final int cast_ic_notification_on= 2131230862; // @drawable/cast_ic_notification_on
        public static final int cast_ic_notification_pause= 2131230863; // @drawable/cast_ic_notification_pause
        public static final int cast_ic_notification_play= 2131230864; // @drawable/cast_ic_notification_play
        public static final int cast_ic_notification_rewind= 2131230865; // @drawable/cast_ic_notification_rewind
        public static final int cast_ic_notification_rewind10= 2131230866; // @drawable/cast_ic_notification_rewind10
        public static final int cast_ic_notification_rewind30= 2131230867; // @drawable/cast_ic_notification_rewind30
        public static final int cast_ic_notification_skip_next= 2131230868; // @drawable/cast_ic_notification_skip_next
        public static final int cast_ic_notification_skip_prev= 2131230869; // @drawable/cast_ic_notification_skip_prev
        public static final int cast_ic_notification_small_icon= 2131230870; // @drawable/cast_ic_notification_small_icon
        public static final int cast_ic_notification_stop_live_stream= 2131230871; // @drawable/cast_ic_notification_stop_live_stream
        public static final int cast_ic_stop_circle_filled_grey600= 2131230872; // @drawable/cast_ic_stop_circle_filled_grey600
        public static final int cast_ic_stop_circle_filled_white= 2131230873; // @drawable/cast_ic_stop_circle_filled_white
        public static final int cast_mini_controller_gradient_light= 2131230874; // @drawable/cast_mini_controller_gradient_light
        public static final int cast_mini_controller_progress_drawable= 2131230875; // @drawable/cast_mini_controller_progress_drawable
        public static final int cast_skip_ad_label_border= 2131230876; // @drawable/cast_skip_ad_label_border
        public static final int cling= 2131230877; // @drawable/cling
        public static final int cling_bleached= 2131230878; // @drawable/cling_bleached
        public static final int cling_button_bg= 2131230879; // @drawable/cling_button_bg
        /**
         * common_full_open_on_phone is 2131230881. The 18 common_google_signin_btn_ drawables
         * follow without a gap, from 2131230882 to 2131230899.
         */
        public static final int common_full_open_on_phone= 2131230881; // @drawable/common_full_open_on_phone
        public static final int common_google_signin_btn_icon_dark= 2131230882; // @drawable/common_google_signin_btn_icon_dark
        public static final int common_google_signin_btn_icon_dark_focused= 2131230883; // @drawable/common_google_signin_btn_icon_dark_focused
        public static final int common_google_signin_btn_icon_dark_normal= 2131230884; // @drawable/common_google_signin_btn_icon_dark_normal
        public static final int common_google_signin_btn_icon_dark_normal_background= 2131230885; // @drawable/common_google_signin_btn_icon_dark_normal_background
        public static final int common_google_signin_btn_icon_disabled= 2131230886; // @drawable/common_google_signin_btn_icon_disabled
        public static final int common_google_signin_btn_icon_light= 2131230887; // @drawable/common_google_signin_btn_icon_light
        public static final int common_google_signin_btn_icon_light_focused= 2131230888; // @drawable/common_google_signin_btn_icon_light_focused
        public static final int common_google_signin_btn_icon_light_normal= 2131230889; // @drawable/common_google_signin_btn_icon_light_normal
        public static final int common_google_signin_btn_icon_light_normal_background= 2131230890; // @drawable/common_google_signin_btn_icon_light_normal_background
        public static final int common_google_signin_btn_text_dark= 2131230891; // @drawable/common_google_signin_btn_text_dark
        public static final int common_google_signin_btn_text_dark_focused= 2131230892; // @drawable/common_google_signin_btn_text_dark_focused
        public static final int common_google_signin_btn_text_dark_normal= 2131230893; // @drawable/common_google_signin_btn_text_dark_normal
        public static final int common_google_signin_btn_text_dark_normal_background= 2131230894; // @drawable/common_google_signin_btn_text_dark_normal_background
        public static final int common_google_signin_btn_text_disabled= 2131230895; // @drawable/common_google_signin_btn_text_disabled
        public static final int common_google_signin_btn_text_light= 2131230896; // @drawable/common_google_signin_btn_text_light
        public static final int common_google_signin_btn_text_light_focused= 2131230897; // @drawable/common_google_signin_btn_text_light_focused
        public static final int common_google_signin_btn_text_light_normal= 2131230898; // @drawable/common_google_signin_btn_text_light_normal
        public static final int common_google_signin_btn_text_light_normal_background= 2131230899; // @drawable/common_google_signin_btn_text_light_normal_background
        public static final int design_bottom_navigation_item_background= 2131230900; // @drawable/design_bottom_navigation_item_background
        public static final int design_fab_background= 2131230901; // @drawable/design_fab_background
        public static final int design_ic_visibility= 2131230902; // @drawable/design_ic_visibility
        public static final int design_ic_visibility_off= 2131230903; // @drawable/design_ic_visibility_off
        public static final int design_password_eye= 2131230904; // @drawable/design_password_eye
        public static final int design_snackbar_background= 2131230905; // @drawable/design_snackbar_background
        /**
         * The two googleg_ drawables are 2131230920 and 2131230921. The 14 numbers after
         * design_snackbar_background (2131230905) have no field.
         */
        public static final int googleg_disabled_color_18= 2131230920; // @drawable/googleg_disabled_color_18
        public static final int googleg_standard_color_18= 2131230921; // @drawable/googleg_standard_color_18
        /**
         * hand (2131230922) is a drawable; it shares nothing with the layout handy except the
         * start of the name.
         */
        public static final int hand= 2131230922; // @drawable/hand
        public static final int ic_alarm_on_white_18dp= 2131230923; // @drawable/ic_alarm_on_white_18dp
        public static final int ic_arrow_downward_white_18dp= 2131230926; // @drawable/ic_arrow_downward_white_18dp
        public static final int ic_arrow_upward_white_18dp= 2131230929; // @drawable/ic_arrow_upward_white_18dp
        public static final int ic_clear_black_18dp = 2131230938; // @drawable/ic_clear_black_18dp
        public static final int ic_clear_white_18dp = 2131230939; // @drawable/ic_clear_white_18dp
        public static final int ic_cloud_download_white_18dp = 2131230941; // @drawable/ic_cloud_download_white_18dp
        public static final int ic_content_copy_white_18dp= 2131230942; // @drawable/ic_content_copy_white_18dp
        public static final int ic_content_paste_white_18dp= 2131230943; // @drawable/ic_content_paste_white_18dp
        public static final int ic_delete_sweep_white_18dp= 2131230945; // @drawable/ic_delete_sweep_white_18dp
        public static final int ic_delete_white_18dp= 2131230946; // @drawable/ic_delete_white_18dp
        /**
         * ic_forward_white_18dp (2131230955) is a blank final, while ic_forward_white_24dp
         * (2131230956) has a literal. The two sizes are separate drawables, and 18 sorts before 24
         * because 1 is below 2.
         */
        public static final int ic_forward_white_18dp; // @drawable/ic_forward_white_18dp
        public static final int ic_forward_white_24dp = 2131230956; // @drawable/ic_forward_white_24dp
        public static final int ic_g_translate_white_18dp= 2131230959; // @drawable/ic_g_translate_white_18dp
        public static final int ic_launcher= 2131230992; // @drawable/ic_launcher
        /**
         * ic_list_black_24dp (2131230994) is set in the static block and comes before
         * ic_list_white_18dp (2131230995) because black sorts before white, whatever the size.
         */
        public static final int ic_list_black_24dp; // @drawable/ic_list_black_24dp
        public static final int ic_list_white_18dp = 2131230995; // @drawable/ic_list_white_18dp
        public static final int ic_mode_edit_white_18dp= 2131231002; // @drawable/ic_mode_edit_white_18dp
        public static final int ic_more_vert_white_18dp= 2131231005; // @drawable/ic_more_vert_white_18dp
        /**
         * ic_more_vert_white_24dp (2131231006) is a blank final one above ic_more_vert_white_18dp
         * (2131231005).
         */
        public static final int ic_more_vert_white_24dp; //@drawable/ic_more_vert_white_24dp
        /**
         * ic_not_interested_white_18dp is 2131231136, after ic_more_vert_white_24dp (2131231006),
         * so 129 numbers from 2131231007 to 2131231135 have no field in this holder.
         */
        public static final int ic_not_interested_white_18dp= 2131231136; // @drawable/ic_not_interested_white_18dp
        public static final int ic_open_in_new_black_18dp = 2131231138; // @drawable/ic_open_in_new_black_18dp
        public static final int ic_open_in_new_white_24dp = 2131231139; // @drawable/ic_open_in_new_white_24dp
        public static final int ic_save_white_18dp= 2131231144; // @drawable/ic_save_white_18dp
        public static final int ic_settings_white_24dp= 2131231145; // @drawable/ic_settings_white_24dp
        /**
         * ic_undo_white_18dp (2131231157) is a blank final, directly below
         * ic_vertical_align_bottom_white_18dp (2131231158).
         */
        public static final int ic_undo_white_18dp; // @drawable/ic_undo_white_18dp
        public static final int ic_vertical_align_bottom_white_18dp= 2131231158; // @drawable/ic_vertical_align_bottom_white_18dp
        public static final int ic_vertical_align_top_white_18dp= 2131231159; // @drawable/ic_vertical_align_top_white_18dp
        /**
         * lyrics_button (2131231216) and lyrics_button_times (2131231217) are two separate
         * drawables. Swapping them changes the image but still compiles.
         */
        public static final int lyrics_button= 2131231216; // @drawable/lyrics_button
        public static final int lyrics_button_times= 2131231217; // @drawable/lyrics_button_times
        public static final int navigation_empty_icon= 2131231238; // @drawable/navigation_empty_icon
        /**
         * navigation_empty_icon (2131231238) and the notification drawables fill 2131231238 to
         * 2131231250 without a gap, ending with notify_panel_notification_icon_bg.
         */
        public static final int notification_action_background= 2131231239; // @drawable/notification_action_background
        public static final int notification_bg= 2131231240; // @drawable/notification_bg
        public static final int notification_bg_low= 2131231241; // @drawable/notification_bg_low
        public static final int notification_bg_low_normal= 2131231242; // @drawable/notification_bg_low_normal
        public static final int notification_bg_low_pressed= 2131231243; // @drawable/notification_bg_low_pressed
        public static final int notification_bg_normal= 2131231244; // @drawable/notification_bg_normal
        public static final int notification_bg_normal_pressed= 2131231245; // @drawable/notification_bg_normal_pressed
        public static final int notification_icon_background= 2131231246; // @drawable/notification_icon_background
        public static final int notification_template_icon_bg= 2131231247; // @drawable/notification_template_icon_bg
        public static final int notification_template_icon_low_bg= 2131231248; // @drawable/notification_template_icon_low_bg
        public static final int notification_tile_bg= 2131231249; // @drawable/notification_tile_bg
        public static final int notify_panel_notification_icon_bg= 2131231250; // @drawable/notify_panel_notification_icon_bg
        /**
         * The quantum_ic_ drawables run from 2131231254 to 2131231294 without a gap, 41 names.
         * Within a run, color and size suffixes such as grey600_36 and white_24 sort as text.
         */
        public static final int quantum_ic_art_track_grey600_48= 2131231254; // @drawable/quantum_ic_art_track_grey600_48
        public static final int quantum_ic_bigtop_updates_white_24= 2131231255; // @drawable/quantum_ic_bigtop_updates_white_24
        public static final int quantum_ic_cast_connected_white_24= 2131231256; // @drawable/quantum_ic_cast_connected_white_24
        public static final int quantum_ic_cast_white_36= 2131231257; // @drawable/quantum_ic_cast_white_36
        public static final int quantum_ic_clear_white_24= 2131231258; // @drawable/quantum_ic_clear_white_24
        public static final int quantum_ic_closed_caption_grey600_36= 2131231259; // @drawable/quantum_ic_closed_caption_grey600_36
        public static final int quantum_ic_closed_caption_white_36= 2131231260; // @drawable/quantum_ic_closed_caption_white_36
        public static final int quantum_ic_forward_10_white_24= 2131231261; // @drawable/quantum_ic_forward_10_white_24
        public static final int quantum_ic_forward_30_grey600_36= 2131231262; // @drawable/quantum_ic_forward_30_grey600_36
        public static final int quantum_ic_forward_30_white_24= 2131231263; // @drawable/quantum_ic_forward_30_white_24
        public static final int quantum_ic_forward_30_white_36= 2131231264; // @drawable/quantum_ic_forward_30_white_36
        public static final int quantum_ic_keyboard_arrow_down_white_36= 2131231265; // @drawable/quantum_ic_keyboard_arrow_down_white_36
        public static final int quantum_ic_pause_circle_filled_grey600_36= 2131231266; // @drawable/quantum_ic_pause_circle_filled_grey600_36
        public static final int quantum_ic_pause_circle_filled_white_36= 2131231267; // @drawable/quantum_ic_pause_circle_filled_white_36
        public static final int quantum_ic_pause_grey600_36= 2131231268; // @drawable/quantum_ic_pause_grey600_36
        public static final int quantum_ic_pause_grey600_48= 2131231269; // @drawable/quantum_ic_pause_grey600_48
        public static final int quantum_ic_pause_white_24= 2131231270; // @drawable/quantum_ic_pause_white_24
        public static final int quantum_ic_play_arrow_grey600_36= 2131231271; // @drawable/quantum_ic_play_arrow_grey600_36
        public static final int quantum_ic_play_arrow_grey600_48= 2131231272; // @drawable/quantum_ic_play_arrow_grey600_48
        public static final int quantum_ic_play_arrow_white_24= 2131231273; // @drawable/quantum_ic_play_arrow_white_24
        public static final int quantum_ic_play_circle_filled_grey600_36= 2131231274; // @drawable/quantum_ic_play_circle_filled_grey600_36
        public static final int quantum_ic_play_circle_filled_white_36= 2131231275; // @drawable/quantum_ic_play_circle_filled_white_36
        public static final int quantum_ic_refresh_white_24= 2131231276; // @drawable/quantum_ic_refresh_white_24
        public static final int quantum_ic_replay_10_white_24= 2131231277; // @drawable/quantum_ic_replay_10_white_24
        public static final int quantum_ic_replay_30_grey600_36= 2131231278; // @drawable/quantum_ic_replay_30_grey600_36
        public static final int quantum_ic_replay_30_white_24= 2131231279; // @drawable/quantum_ic_replay_30_white_24
        public static final int quantum_ic_replay_30_white_36= 2131231280; // @drawable/quantum_ic_replay_30_white_36
        public static final int quantum_ic_replay_white_24= 2131231281; // @drawable/quantum_ic_replay_white_24
        public static final int quantum_ic_skip_next_grey600_36= 2131231282; // @drawable/quantum_ic_skip_next_grey600_36
        public static final int quantum_ic_skip_next_white_24= 2131231283; // @drawable/quantum_ic_skip_next_white_24
        public static final int quantum_ic_skip_next_white_36= 2131231284; // @drawable/quantum_ic_skip_next_white_36
        public static final int quantum_ic_skip_previous_grey600_36= 2131231285; // @drawable/quantum_ic_skip_previous_grey600_36
        public static final int quantum_ic_skip_previous_white_24= 2131231286; // @drawable/quantum_ic_skip_previous_white_24
        public static final int quantum_ic_skip_previous_white_36= 2131231287; // @drawable/quantum_ic_skip_previous_white_36
        public static final int quantum_ic_stop_grey600_36= 2131231288; // @drawable/quantum_ic_stop_grey600_36
        public static final int quantum_ic_stop_grey600_48= 2131231289; // @drawable/quantum_ic_stop_grey600_48
        public static final int quantum_ic_stop_white_24= 2131231290; // @drawable/quantum_ic_stop_white_24
        public static final int quantum_ic_volume_off_grey600_36= 2131231291; // @drawable/quantum_ic_volume_off_grey600_36
        public static final int quantum_ic_volume_off_white_36= 2131231292; // @drawable/quantum_ic_volume_off_white_36
        public static final int quantum_ic_volume_up_grey600_36= 2131231293; // @drawable/quantum_ic_volume_up_grey600_36
        public static final int quantum_ic_volume_up_white_36 = 2131231294; // @drawable/quantum_ic_volume_up_white_36
        /**
         * white_rect (2131231301) is the highest drawable value, with 2131231295 to 2131231300
         * unused after quantum_ic_volume_up_white_36.
         */
        public static final int white_rect= 2131231301; // @drawable/white_rect

        static {
            // Runs once, when DrawableRes is first initialized, and sets its four blank finals.
            // Each lands next to a field with a literal, such as ic_forward_white_18dp at
            // 2131230955 beside ic_forward_white_24dp at 2131230956.
            ic_forward_white_18dp = 2131230955;
            ic_list_black_24dp = 2131230994;
            ic_more_vert_white_24dp = 2131231006;
            ic_undo_white_18dp = 2131231157;
        }

    }



    public static final class StyleRes  {


// -------------------------- STATIC FIELDS --------------------------

        public static final int AlertDialog_AppCompat= 2131951616;// @style/AlertDialog.AppCompat
        /**
         * AlertDialog_AppCompat_Light (2131951617) is one above AlertDialog_AppCompat
         * (2131951616), since the dotted name is a prefix of the light one.
         */
        public static final int AlertDialog_AppCompat_Light= 2131951617;// @style/AlertDialog.AppCompat.Light
        public static final int Animation_AppCompat_Dialog= 2131951618;// @style/Animation.AppCompat.Dialog
        public static final int Animation_AppCompat_DropDownUp= 2131951619;// @style/Animation.AppCompat.DropDownUp
        /**
         * Animation_Design_BottomSheetDialog is 2131951621; 2131951620 after
         * Animation_AppCompat_DropDownUp has no field.
         */
        public static final int Animation_Design_BottomSheetDialog= 2131951621;// @style/Animation.Design.BottomSheetDialog
        public static final int Base_AlertDialog_AppCompat= 2131951622;// @style/Base.AlertDialog.AppCompat
        public static final int Base_AlertDialog_AppCompat_Light= 2131951623;// @style/Base.AlertDialog.AppCompat.Light
        public static final int Base_Animation_AppCompat_Dialog = 2131951624;// @style/Base.Animation.AppCompat.Dialog
        public static final int Base_Animation_AppCompat_DropDownUp= 2131951625;// @style/Base.Animation.AppCompat.DropDownUp
        public static final int Base_CardView = 2131951627;// @style/Base.CardView
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2131951629) is listed before
         * Base_DialogWindowTitle_AppCompat (2131951628). In field names, B (66) ranks below
         * underscore (95), but in style names the dot (46) after Title ranks below B. The lower
         * number therefore goes to the name listed second.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat= 2131951629;// @style/Base.DialogWindowTitleBackground.AppCompat
        public static final int Base_DialogWindowTitle_AppCompat= 2131951628;// @style/Base.DialogWindowTitle.AppCompat
        public static final int Base_TextAppearance_AppCompat= 2131951630;// @style/Base.TextAppearance.AppCompat
        public static final int Base_TextAppearance_AppCompat_Body1= 2131951631;// @style/Base.TextAppearance.AppCompat.Body1
        public static final int Base_TextAppearance_AppCompat_Body2= 2131951632;// @style/Base.TextAppearance.AppCompat.Body2
        public static final int Base_TextAppearance_AppCompat_Button= 2131951633;// @style/Base.TextAppearance.AppCompat.Button
        public static final int Base_TextAppearance_AppCompat_Caption= 2131951634;// @style/Base.TextAppearance.AppCompat.Caption
        public static final int Base_TextAppearance_AppCompat_Display1= 2131951635;// @style/Base.TextAppearance.AppCompat.Display1
        public static final int Base_TextAppearance_AppCompat_Display2= 2131951636;// @style/Base.TextAppearance.AppCompat.Display2
        public static final int Base_TextAppearance_AppCompat_Display3= 2131951637;// @style/Base.TextAppearance.AppCompat.Display3
        public static final int Base_TextAppearance_AppCompat_Display4= 2131951638;// @style/Base.TextAppearance.AppCompat.Display4
        public static final int Base_TextAppearance_AppCompat_Headline= 2131951639;// @style/Base.TextAppearance.AppCompat.Headline
        public static final int Base_TextAppearance_AppCompat_Inverse= 2131951640;// @style/Base.TextAppearance.AppCompat.Inverse
        public static final int Base_TextAppearance_AppCompat_Large= 2131951641;// @style/Base.TextAppearance.AppCompat.Large
        public static final int Base_TextAppearance_AppCompat_Large_Inverse= 2131951642;// @style/Base.TextAppearance.AppCompat.Large.Inverse
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large= 2131951643;// @style/Base.TextAppearance.AppCompat.Light.Widget.PopupMenu.Large
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small= 2131951644;// @style/Base.TextAppearance.AppCompat.Light.Widget.PopupMenu.Small
        public static final int Base_TextAppearance_AppCompat_Medium= 2131951645;// @style/Base.TextAppearance.AppCompat.Medium
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse= 2131951646;// @style/Base.TextAppearance.AppCompat.Medium.Inverse
        public static final int Base_TextAppearance_AppCompat_Menu= 2131951647;// @style/Base.TextAppearance.AppCompat.Menu
        public static final int Base_TextAppearance_AppCompat_SearchResult= 2131951648;// @style/Base.TextAppearance.AppCompat.SearchResult
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle= 2131951649;// @style/Base.TextAppearance.AppCompat.SearchResult.Subtitle
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title= 2131951650;// @style/Base.TextAppearance.AppCompat.SearchResult.Title
        public static final int Base_TextAppearance_AppCompat_Small= 2131951651;// @style/Base.TextAppearance.AppCompat.Small
        public static final int Base_TextAppearance_AppCompat_Small_Inverse= 2131951652;// @style/Base.TextAppearance.AppCompat.Small.Inverse
        public static final int Base_TextAppearance_AppCompat_Subhead= 2131951653;// @style/Base.TextAppearance.AppCompat.Subhead
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse= 2131951654;// @style/Base.TextAppearance.AppCompat.Subhead.Inverse
        public static final int Base_TextAppearance_AppCompat_Title= 2131951655;// @style/Base.TextAppearance.AppCompat.Title
        public static final int Base_TextAppearance_AppCompat_Title_Inverse= 2131951656;// @style/Base.TextAppearance.AppCompat.Title.Inverse
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu= 2131951658;// @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Menu
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle= 2131951659;// @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Subtitle
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse= 2131951660;// @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Subtitle.Inverse
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title= 2131951661;// @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Title
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse= 2131951662;// @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Title.Inverse
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle= 2131951663;// @style/Base.TextAppearance.AppCompat.Widget.ActionMode.Subtitle
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title= 2131951664;// @style/Base.TextAppearance.AppCompat.Widget.ActionMode.Title
        public static final int Base_TextAppearance_AppCompat_Widget_Button= 2131951665;// @style/Base.TextAppearance.AppCompat.Widget.Button
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored= 2131951666;// @style/Base.TextAppearance.AppCompat.Widget.Button.Borderless.Colored
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored= 2131951667;// @style/Base.TextAppearance.AppCompat.Widget.Button.Colored
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse= 2131951668;// @style/Base.TextAppearance.AppCompat.Widget.Button.Inverse
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem= 2131951669;// @style/Base.TextAppearance.AppCompat.Widget.DropDownItem
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header= 2131951670;// @style/Base.TextAppearance.AppCompat.Widget.PopupMenu.Header
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large= 2131951671;// @style/Base.TextAppearance.AppCompat.Widget.PopupMenu.Large
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small= 2131951672;// @style/Base.TextAppearance.AppCompat.Widget.PopupMenu.Small
        public static final int Base_TextAppearance_AppCompat_Widget_Switch= 2131951673;// @style/Base.TextAppearance.AppCompat.Widget.Switch
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem= 2131951674;// @style/Base.TextAppearance.AppCompat.Widget.TextView.SpinnerItem
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item= 2131951675;// @style/Base.TextAppearance.Widget.AppCompat.ExpandedMenu.Item
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle= 2131951676;// @style/Base.TextAppearance.Widget.AppCompat.Toolbar.Subtitle
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title= 2131951677;// @style/Base.TextAppearance.Widget.AppCompat.Toolbar.Title
        /**
         * Base_ThemeOverlay_AppCompat (2131951692) appears above Base_Theme_AppCompat (2131951678)
         * in this list, although its value is 14 higher. O ranks below underscore in field names,
         * but Theme. sorts before ThemeOverlay in style names.
         */
        public static final int Base_ThemeOverlay_AppCompat= 2131951692;// @style/Base.ThemeOverlay.AppCompat
        public static final int Base_ThemeOverlay_AppCompat_ActionBar= 2131951693;// @style/Base.ThemeOverlay.AppCompat.ActionBar
        public static final int Base_ThemeOverlay_AppCompat_Dark= 2131951694;// @style/Base.ThemeOverlay.AppCompat.Dark
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar= 2131951695;// @style/Base.ThemeOverlay.AppCompat.Dark.ActionBar
        public static final int Base_ThemeOverlay_AppCompat_Dialog= 2131951696;// @style/Base.ThemeOverlay.AppCompat.Dialog
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert= 2131951697;// @style/Base.ThemeOverlay.AppCompat.Dialog.Alert
        public static final int Base_ThemeOverlay_AppCompat_Light= 2131951698;// @style/Base.ThemeOverlay.AppCompat.Light
        public static final int Base_Theme_AppCompat= 2131951678; // @style/Base.Theme.AppCompat
        public static final int Base_Theme_AppCompat_CompactMenu= 2131951679; // @style/Base.Theme.AppCompat.CompactMenu
        public static final int Base_Theme_AppCompat_Dialog= 2131951680; // @style/Base.Theme.AppCompat.Dialog
        /**
         * Base_Theme_AppCompat_DialogWhenLarge (2131951684) is listed before
         * Base_Theme_AppCompat_Dialog_Alert (2131951681) by field name, yet its value is higher.
         * The dotted names compare Dialog.Alert, Dialog.FixedSize and Dialog.MinWidth before
         * DialogWhenLarge.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge= 2131951684;// @style/Base.Theme.AppCompat.DialogWhenLarge
        public static final int Base_Theme_AppCompat_Dialog_Alert= 2131951681;// @style/Base.Theme.AppCompat.Dialog.Alert
        public static final int Base_Theme_AppCompat_Dialog_FixedSize= 2131951682;// @style/Base.Theme.AppCompat.Dialog.FixedSize
        public static final int Base_Theme_AppCompat_Dialog_MinWidth= 2131951683;// @style/Base.Theme.AppCompat.Dialog.MinWidth
        public static final int Base_Theme_AppCompat_Light= 2131951685;// @style/Base.Theme.AppCompat.Light
        public static final int Base_Theme_AppCompat_Light_DarkActionBar= 2131951686;// @style/Base.Theme.AppCompat.Light.DarkActionBar
        public static final int Base_Theme_AppCompat_Light_Dialog= 2131951687;// @style/Base.Theme.AppCompat.Light.Dialog
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge= 2131951691;// @style/Base.Theme.AppCompat.Light.DialogWhenLarge
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert= 2131951688;// @style/Base.Theme.AppCompat.Light.Dialog.Alert
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize= 2131951689;// @style/Base.Theme.AppCompat.Light.Dialog.FixedSize
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth= 2131951690;// @style/Base.Theme.AppCompat.Light.Dialog.MinWidth
        /**
         * Base_V11_ThemeOverlay_AppCompat_Dialog (2131951701) is listed before
         * Base_V11_Theme_AppCompat_Dialog (2131951699) for the same dot-versus-underscore reason
         * as the unversioned theme styles.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog= 2131951701;// @style/Base.V11.ThemeOverlay.AppCompat.Dialog
        public static final int Base_V11_Theme_AppCompat_Dialog= 2131951699;// @style/Base.V11.Theme.AppCompat.Dialog
        public static final int Base_V11_Theme_AppCompat_Light_Dialog= 2131951700;// @style/Base.V11.Theme.AppCompat.Light.Dialog
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView= 2131951702;// @style/Base.V12.Widget.AppCompat.AutoCompleteTextView
        public static final int Base_V12_Widget_AppCompat_EditText= 2131951703;// @style/Base.V12.Widget.AppCompat.EditText
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog= 2131951709;// @style/Base.V21.ThemeOverlay.AppCompat.Dialog
        public static final int Base_V21_Theme_AppCompat = 2131951705;// @style/Base.V21.Theme.AppCompat
        public static final int Base_V21_Theme_AppCompat_Dialog= 2131951706;// @style/Base.V21.Theme.AppCompat.Dialog
        public static final int Base_V21_Theme_AppCompat_Light= 2131951707;// @style/Base.V21.Theme.AppCompat.Light
        public static final int Base_V21_Theme_AppCompat_Light_Dialog= 2131951708;// @style/Base.V21.Theme.AppCompat.Light.Dialog
        public static final int Base_V22_Theme_AppCompat= 2131951711;// @style/Base.V22.Theme.AppCompat
        public static final int Base_V22_Theme_AppCompat_Light= 2131951712;// @style/Base.V22.Theme.AppCompat.Light
        public static final int Base_V23_Theme_AppCompat= 2131951713;// @style/Base.V23.Theme.AppCompat
        public static final int Base_V23_Theme_AppCompat_Light= 2131951714;// @style/Base.V23.Theme.AppCompat.Light
        /**
         * The Base_V7_ styles (2131951719 to 2131951725) come after the Base_V23_ styles
         * (2131951713 and 2131951714) because the names compare digit by digit, and 7 is greater
         * than 2. Numeric order of the version plays no part.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog= 2131951723;// @style/Base.V7.ThemeOverlay.AppCompat.Dialog
        public static final int Base_V7_Theme_AppCompat= 2131951719;// @style/Base.V7.Theme.AppCompat
        public static final int Base_V7_Theme_AppCompat_Dialog= 2131951720;// @style/Base.V7.Theme.AppCompat.Dialog
        public static final int Base_V7_Theme_AppCompat_Light= 2131951721;// @style/Base.V7.Theme.AppCompat.Light
        public static final int Base_V7_Theme_AppCompat_Light_Dialog= 2131951722;// @style/Base.V7.Theme.AppCompat.Light.Dialog
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView= 2131951724;// @style/Base.V7.Widget.AppCompat.AutoCompleteTextView
        public static final int Base_V7_Widget_AppCompat_EditText= 2131951725;// @style/Base.V7.Widget.AppCompat.EditText
        public static final int Base_Widget_AppCompat_ActionBar= 2131951727;// @style/Base.Widget.AppCompat.ActionBar
        public static final int Base_Widget_AppCompat_ActionBar_Solid= 2131951728;// @style/Base.Widget.AppCompat.ActionBar.Solid
        public static final int Base_Widget_AppCompat_ActionBar_TabBar= 2131951729;// @style/Base.Widget.AppCompat.ActionBar.TabBar
        public static final int Base_Widget_AppCompat_ActionBar_TabText= 2131951730;// @style/Base.Widget.AppCompat.ActionBar.TabText
        public static final int Base_Widget_AppCompat_ActionBar_TabView= 2131951731;// @style/Base.Widget.AppCompat.ActionBar.TabView
        public static final int Base_Widget_AppCompat_ActionButton= 2131951732;// @style/Base.Widget.AppCompat.ActionButton
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode= 2131951733;// @style/Base.Widget.AppCompat.ActionButton.CloseMode
        public static final int Base_Widget_AppCompat_ActionButton_Overflow= 2131951734;// @style/Base.Widget.AppCompat.ActionButton.Overflow
        public static final int Base_Widget_AppCompat_ActionMode= 2131951735;// @style/Base.Widget.AppCompat.ActionMode
        public static final int Base_Widget_AppCompat_ActivityChooserView= 2131951736;// @style/Base.Widget.AppCompat.ActivityChooserView
        public static final int Base_Widget_AppCompat_AutoCompleteTextView= 2131951737;// @style/Base.Widget.AppCompat.AutoCompleteTextView
        public static final int Base_Widget_AppCompat_Button= 2131951738;// @style/Base.Widget.AppCompat.Button
        /**
         * Base_Widget_AppCompat_ButtonBar (2131951744) is listed after the Button_ styles it
         * outranks by name, yet the Button_Borderless to Button_Small styles hold 2131951739 to
         * 2131951743. In dotted names, Button. sorts before ButtonBar.
         */
        public static final int Base_Widget_AppCompat_ButtonBar= 2131951744;// @style/Base.Widget.AppCompat.ButtonBar
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog= 2131951745;// @style/Base.Widget.AppCompat.ButtonBar.AlertDialog
        public static final int Base_Widget_AppCompat_Button_Borderless = 2131951739;// @style/Base.Widget.AppCompat.Button.Borderless
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored= 2131951740;// @style/Base.Widget.AppCompat.Button.Borderless.Colored
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog= 2131951741;// @style/Base.Widget.AppCompat.Button.ButtonBar.AlertDialog
        public static final int Base_Widget_AppCompat_Button_Colored= 2131951742;// @style/Base.Widget.AppCompat.Button.Colored
        public static final int Base_Widget_AppCompat_Button_Small= 2131951743;// @style/Base.Widget.AppCompat.Button.Small
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox= 2131951746;// @style/Base.Widget.AppCompat.CompoundButton.CheckBox
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton= 2131951747;// @style/Base.Widget.AppCompat.CompoundButton.RadioButton
        public static final int Base_Widget_AppCompat_CompoundButton_Switch= 2131951748;// @style/Base.Widget.AppCompat.CompoundButton.Switch
        public static final int Base_Widget_AppCompat_DrawerArrowToggle= 2131951749;// @style/Base.Widget.AppCompat.DrawerArrowToggle
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common= 2131951750;// @style/Base.Widget.AppCompat.DrawerArrowToggle.Common
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner= 2131951751;// @style/Base.Widget.AppCompat.DropDownItem.Spinner
        public static final int Base_Widget_AppCompat_EditText= 2131951752;// @style/Base.Widget.AppCompat.EditText
        public static final int Base_Widget_AppCompat_ImageButton= 2131951753;// @style/Base.Widget.AppCompat.ImageButton
        public static final int Base_Widget_AppCompat_Light_ActionBar= 2131951754;// @style/Base.Widget.AppCompat.Light.ActionBar
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid= 2131951755;// @style/Base.Widget.AppCompat.Light.ActionBar.Solid
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar= 2131951756;// @style/Base.Widget.AppCompat.Light.ActionBar.TabBar
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText= 2131951757;// @style/Base.Widget.AppCompat.Light.ActionBar.TabText
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse= 2131951758;// @style/Base.Widget.AppCompat.Light.ActionBar.TabText.Inverse
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView= 2131951759;// @style/Base.Widget.AppCompat.Light.ActionBar.TabView
        public static final int Base_Widget_AppCompat_Light_PopupMenu= 2131951760;// @style/Base.Widget.AppCompat.Light.PopupMenu
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow= 2131951761;// @style/Base.Widget.AppCompat.Light.PopupMenu.Overflow
        public static final int Base_Widget_AppCompat_ListMenuView= 2131951762;// @style/Base.Widget.AppCompat.ListMenuView
        public static final int Base_Widget_AppCompat_ListPopupWindow= 2131951763;// @style/Base.Widget.AppCompat.ListPopupWindow
        public static final int Base_Widget_AppCompat_ListView= 2131951764;// @style/Base.Widget.AppCompat.ListView
        public static final int Base_Widget_AppCompat_ListView_DropDown= 2131951765;// @style/Base.Widget.AppCompat.ListView.DropDown
        public static final int Base_Widget_AppCompat_ListView_Menu= 2131951766;// @style/Base.Widget.AppCompat.ListView.Menu
        public static final int Base_Widget_AppCompat_PopupMenu= 2131951767;// @style/Base.Widget.AppCompat.PopupMenu
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow= 2131951768;// @style/Base.Widget.AppCompat.PopupMenu.Overflow
        public static final int Base_Widget_AppCompat_PopupWindow= 2131951769;// @style/Base.Widget.AppCompat.PopupWindow
        public static final int Base_Widget_AppCompat_ProgressBar= 2131951770;// @style/Base.Widget.AppCompat.ProgressBar
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal= 2131951771;// @style/Base.Widget.AppCompat.ProgressBar.Horizontal
        public static final int Base_Widget_AppCompat_RatingBar= 2131951772;// @style/Base.Widget.AppCompat.RatingBar
        public static final int Base_Widget_AppCompat_RatingBar_Indicator= 2131951773;// @style/Base.Widget.AppCompat.RatingBar.Indicator
        public static final int Base_Widget_AppCompat_RatingBar_Small= 2131951774;// @style/Base.Widget.AppCompat.RatingBar.Small
        public static final int Base_Widget_AppCompat_SearchView= 2131951775;// @style/Base.Widget.AppCompat.SearchView
        public static final int Base_Widget_AppCompat_SearchView_ActionBar= 2131951776;// @style/Base.Widget.AppCompat.SearchView.ActionBar
        public static final int Base_Widget_AppCompat_SeekBar= 2131951777;// @style/Base.Widget.AppCompat.SeekBar
        public static final int Base_Widget_AppCompat_SeekBar_Discrete= 2131951778;// @style/Base.Widget.AppCompat.SeekBar.Discrete
        public static final int Base_Widget_AppCompat_Spinner= 2131951779;// @style/Base.Widget.AppCompat.Spinner
        public static final int Base_Widget_AppCompat_Spinner_Underlined= 2131951780;// @style/Base.Widget.AppCompat.Spinner.Underlined
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem= 2131951781;// @style/Base.Widget.AppCompat.TextView.SpinnerItem
        public static final int Base_Widget_AppCompat_Toolbar= 2131951782;// @style/Base.Widget.AppCompat.Toolbar
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation= 2131951783;// @style/Base.Widget.AppCompat.Toolbar.Button.Navigation
        public static final int Base_Widget_Design_AppBarLayout= 2131951784;// @style/Base.Widget.Design.AppBarLayout
        public static final int Base_Widget_Design_TabLayout= 2131951785;// @style/Base.Widget.Design.TabLayout
        /**
         * CardView (2131951791) and its Dark and Light forms take three consecutive numbers.
         * Base_CardView (2131951627) is a separate style with its own value.
         */
        public static final int CardView = 2131951791;// @style/CardView
        public static final int CardView_Dark= 2131951792;// @style/CardView.Dark
        public static final int CardView_Light= 2131951793;// @style/CardView.Light
        public static final int CastExpandedController = 2131951794;// @style/CastExpandedController
        public static final int CastIntroOverlay= 2131951795;// @style/CastIntroOverlay
        public static final int CastMiniController= 2131951796;// @style/CastMiniController
        public static final int CustomCastTheme= 2131951798;// @style/CustomCastTheme
        /**
         * The LyricsText styles run from 2131951808 to 2131951814. In this list,
         * LyricsText_FloatingComponent (2131951812) comes before LyricsText_Floating_Highlighted
         * (2131951811) because the dotted name Floating.Highlighted sorts before
         * FloatingComponent.
         */
        public static final int LyricsText = 2131951808; // @style/LyricsText
        public static final int LyricsText_Edit= 2131951809; // @style/LyricsText.Edit
        public static final int LyricsText_Floating = 2131951810; // @style/LyricsText.Floating
        public static final int LyricsText_FloatingComponent= 2131951812; // @style/LyricsText.FloatingComponent
        public static final int LyricsText_FloatingComponent_Highlighted= 2131951813; //@style/LyricsText.FloatingComponent.Highlighted
        public static final int LyricsText_Floating_Highlighted= 2131951811;// @style/LyricsText.Floating.Highlighted
        public static final int LyricsText_Highlighted= 2131951814; // @style/LyricsText.Highlighted
        /**
         * LyricsToolbarButton (2131951815) and LyricsToolbarButton_Highlight (2131951816) are
         * adjacent. 2131951817 before Platform_AppCompat has no field.
         */
        public static final int LyricsToolbarButton = 2131951815; // @style/LyricsToolbarButton
        public static final int LyricsToolbarButton_Highlight= 2131951816;// @style/LyricsToolbarButton.Highlight
        public static final int Platform_AppCompat= 2131951818;// @style/Platform.AppCompat
        public static final int Platform_AppCompat_Light= 2131951819;// @style/Platform.AppCompat.Light
        public static final int Platform_ThemeOverlay_AppCompat= 2131951820;// @style/Platform.ThemeOverlay.AppCompat
        public static final int Platform_ThemeOverlay_AppCompat_Dark= 2131951821;// @style/Platform.ThemeOverlay.AppCompat.Dark
        public static final int Platform_ThemeOverlay_AppCompat_Light= 2131951822;// @style/Platform.ThemeOverlay.AppCompat.Light
        /**
         * The Platform_V11_ to Platform_V25_ pairs take 2131951823 to 2131951830, a plain and a
         * light style for each version, in that order.
         */
        public static final int Platform_V11_AppCompat= 2131951823;// @style/Platform.V11.AppCompat
        public static final int Platform_V11_AppCompat_Light= 2131951824;// @style/Platform.V11.AppCompat.Light
        public static final int Platform_V14_AppCompat= 2131951825;// @style/Platform.V14.AppCompat
        public static final int Platform_V14_AppCompat_Light= 2131951826;// @style/Platform.V14.AppCompat.Light
        public static final int Platform_V21_AppCompat= 2131951827;// @style/Platform.V21.AppCompat
        public static final int Platform_V21_AppCompat_Light= 2131951828;// @style/Platform.V21.AppCompat.Light
        public static final int Platform_V25_AppCompat= 2131951829;// @style/Platform.V25.AppCompat
        public static final int Platform_V25_AppCompat_Light= 2131951830;// @style/Platform.V25.AppCompat.Light
        public static final int Platform_Widget_AppCompat_Spinner= 2131951831;// @style/Platform.Widget.AppCompat.Spinner
        public static final int RtlOverlay_DialogWindowTitle_AppCompat= 2131951832;// @style/RtlOverlay.DialogWindowTitle.AppCompat
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem= 2131951833;// @style/RtlOverlay.Widget.AppCompat.ActionBar.TitleItem
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon= 2131951834;// @style/RtlOverlay.Widget.AppCompat.DialogTitle.Icon
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem= 2131951835;// @style/RtlOverlay.Widget.AppCompat.PopupMenuItem
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup= 2131951836;// @style/RtlOverlay.Widget.AppCompat.PopupMenuItem.InternalGroup
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text= 2131951837;// @style/RtlOverlay.Widget.AppCompat.PopupMenuItem.Text
        /**
         * RtlOverlay_Widget_AppCompat_SearchView_MagIcon (2131951843) is listed before the
         * Search_DropDown styles (2131951838 to 2131951842). The dotted name Search.DropDown sorts
         * before SearchView because the dot ranks below V, while the underscore ranks above it.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon= 2131951843;// @style/RtlOverlay.Widget.AppCompat.SearchView.MagIcon
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown= 2131951838;// @style/RtlOverlay.Widget.AppCompat.Search.DropDown
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1= 2131951839;// @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Icon1
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2= 2131951840;// @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Icon2
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query= 2131951841;// @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Query
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text= 2131951842;// @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Text
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton= 2131951844;// @style/RtlUnderlay.Widget.AppCompat.ActionButton
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow= 2131951845;// @style/RtlUnderlay.Widget.AppCompat.ActionButton.Overflow
        /**
         * ShowcaseButton (2131951846), ShowcaseView (2131951847) and ShowcaseView_Light
         * (2131951848) run in a row. The TextAppearance_ShowcaseView_ styles elsewhere are
         * separate styles with their own numbers.
         */
        public static final int ShowcaseButton = 2131951846; // @style/ShowcaseButton
        public static final int ShowcaseView = 2131951847; // @style/ShowcaseView
        public static final int ShowcaseView_Light= 2131951848;// @style/ShowcaseView.Light
        /**
         * The TextAppearance_AppCompat_ styles start at 2131951851. The Notification ones from
         * 2131951871 to 2131951880 are paired so that each _Media style is one above its base,
         * e.g. Notification_Time 2131951877 and Notification_Time_Media 2131951878.
         */
        public static final int TextAppearance_AppCompat= 2131951851;// @style/TextAppearance.AppCompat
        public static final int TextAppearance_AppCompat_Body1= 2131951852;// @style/TextAppearance.AppCompat.Body1
        public static final int TextAppearance_AppCompat_Body2= 2131951853;// @style/TextAppearance.AppCompat.Body2
        public static final int TextAppearance_AppCompat_Button= 2131951854;// @style/TextAppearance.AppCompat.Button
        public static final int TextAppearance_AppCompat_Caption= 2131951855;// @style/TextAppearance.AppCompat.Caption
        public static final int TextAppearance_AppCompat_Display1= 2131951856;// @style/TextAppearance.AppCompat.Display1
        public static final int TextAppearance_AppCompat_Display2= 2131951857;// @style/TextAppearance.AppCompat.Display2
        public static final int TextAppearance_AppCompat_Display3= 2131951858;// @style/TextAppearance.AppCompat.Display3
        public static final int TextAppearance_AppCompat_Display4= 2131951859;// @style/TextAppearance.AppCompat.Display4
        public static final int TextAppearance_AppCompat_Headline= 2131951860;// @style/TextAppearance.AppCompat.Headline
        public static final int TextAppearance_AppCompat_Inverse= 2131951861;// @style/TextAppearance.AppCompat.Inverse
        public static final int TextAppearance_AppCompat_Large= 2131951862;// @style/TextAppearance.AppCompat.Large
        public static final int TextAppearance_AppCompat_Large_Inverse= 2131951863;// @style/TextAppearance.AppCompat.Large.Inverse
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle= 2131951864;// @style/TextAppearance.AppCompat.Light.SearchResult.Subtitle
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title= 2131951865;// @style/TextAppearance.AppCompat.Light.SearchResult.Title
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large= 2131951866;// @style/TextAppearance.AppCompat.Light.Widget.PopupMenu.Large
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small= 2131951867;// @style/TextAppearance.AppCompat.Light.Widget.PopupMenu.Small
        public static final int TextAppearance_AppCompat_Medium= 2131951868;// @style/TextAppearance.AppCompat.Medium
        public static final int TextAppearance_AppCompat_Medium_Inverse= 2131951869;// @style/TextAppearance.AppCompat.Medium.Inverse
        public static final int TextAppearance_AppCompat_Menu= 2131951870;// @style/TextAppearance.AppCompat.Menu
        public static final int TextAppearance_AppCompat_Notification= 2131951871;// @style/TextAppearance.AppCompat.Notification
        public static final int TextAppearance_AppCompat_Notification_Info= 2131951872;// @style/TextAppearance.AppCompat.Notification.Info
        public static final int TextAppearance_AppCompat_Notification_Info_Media= 2131951873;// @style/TextAppearance.AppCompat.Notification.Info.Media
        public static final int TextAppearance_AppCompat_Notification_Line2= 2131951874;// @style/TextAppearance.AppCompat.Notification.Line2
        public static final int TextAppearance_AppCompat_Notification_Line2_Media= 2131951875;// @style/TextAppearance.AppCompat.Notification.Line2.Media
        public static final int TextAppearance_AppCompat_Notification_Media= 2131951876;// @style/TextAppearance.AppCompat.Notification.Media
        public static final int TextAppearance_AppCompat_Notification_Time= 2131951877;// @style/TextAppearance.AppCompat.Notification.Time
        public static final int TextAppearance_AppCompat_Notification_Time_Media= 2131951878;// @style/TextAppearance.AppCompat.Notification.Time.Media
        public static final int TextAppearance_AppCompat_Notification_Title= 2131951879;// @style/TextAppearance.AppCompat.Notification.Title
        public static final int TextAppearance_AppCompat_Notification_Title_Media= 2131951880;// @style/TextAppearance.AppCompat.Notification.Title.Media
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle= 2131951881;// @style/TextAppearance.AppCompat.SearchResult.Subtitle
        public static final int TextAppearance_AppCompat_SearchResult_Title= 2131951882;// @style/TextAppearance.AppCompat.SearchResult.Title
        public static final int TextAppearance_AppCompat_Small= 2131951883;// @style/TextAppearance.AppCompat.Small
        public static final int TextAppearance_AppCompat_Small_Inverse= 2131951884;// @style/TextAppearance.AppCompat.Small.Inverse
        public static final int TextAppearance_AppCompat_Subhead= 2131951885;// @style/TextAppearance.AppCompat.Subhead
        public static final int TextAppearance_AppCompat_Subhead_Inverse= 2131951886;// @style/TextAppearance.AppCompat.Subhead.Inverse
        public static final int TextAppearance_AppCompat_Title= 2131951887;// @style/TextAppearance.AppCompat.Title
        public static final int TextAppearance_AppCompat_Title_Inverse= 2131951888;// @style/TextAppearance.AppCompat.Title.Inverse
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu= 2131951890;// @style/TextAppearance.AppCompat.Widget.ActionBar.Menu
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle= 2131951891;// @style/TextAppearance.AppCompat.Widget.ActionBar.Subtitle
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse= 2131951892;// @style/TextAppearance.AppCompat.Widget.ActionBar.Subtitle.Inverse
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title= 2131951893;// @style/TextAppearance.AppCompat.Widget.ActionBar.Title
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse= 2131951894;// @style/TextAppearance.AppCompat.Widget.ActionBar.Title.Inverse
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle= 2131951895;// @style/TextAppearance.AppCompat.Widget.ActionMode.Subtitle
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse= 2131951896;// @style/TextAppearance.AppCompat.Widget.ActionMode.Subtitle.Inverse
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title= 2131951897;// @style/TextAppearance.AppCompat.Widget.ActionMode.Title
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse= 2131951898;// @style/TextAppearance.AppCompat.Widget.ActionMode.Title.Inverse
        public static final int TextAppearance_AppCompat_Widget_Button= 2131951899;// @style/TextAppearance.AppCompat.Widget.Button
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored= 2131951900;// @style/TextAppearance.AppCompat.Widget.Button.Borderless.Colored
        public static final int TextAppearance_AppCompat_Widget_Button_Colored= 2131951901;// @style/TextAppearance.AppCompat.Widget.Button.Colored
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse= 2131951902;// @style/TextAppearance.AppCompat.Widget.Button.Inverse
        public static final int TextAppearance_AppCompat_Widget_DropDownItem= 2131951903;// @style/TextAppearance.AppCompat.Widget.DropDownItem
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header= 2131951904;// @style/TextAppearance.AppCompat.Widget.PopupMenu.Header
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large= 2131951905;// @style/TextAppearance.AppCompat.Widget.PopupMenu.Large
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small= 2131951906;// @style/TextAppearance.AppCompat.Widget.PopupMenu.Small
        public static final int TextAppearance_AppCompat_Widget_Switch= 2131951907;// @style/TextAppearance.AppCompat.Widget.Switch
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem= 2131951908;// @style/TextAppearance.AppCompat.Widget.TextView.SpinnerItem
        /**
         * The four TextAppearance_Cast styles take 2131951909 to 2131951912. The Design ones start
         * at 2131951923, so 2131951913 to 2131951922 have no field.
         */
        public static final int TextAppearance_CastIntroOverlay_Button= 2131951909;// @style/TextAppearance.CastIntroOverlay.Button
        public static final int TextAppearance_CastIntroOverlay_Title= 2131951910;// @style/TextAppearance.CastIntroOverlay.Title
        public static final int TextAppearance_CastMiniController_Subtitle= 2131951911;// @style/TextAppearance.CastMiniController.Subtitle
        public static final int TextAppearance_CastMiniController_Title= 2131951912;// @style/TextAppearance.CastMiniController.Title
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded= 2131951923;// @style/TextAppearance.Design.CollapsingToolbar.Expanded
        public static final int TextAppearance_Design_Counter = 2131951924;// @style/TextAppearance.Design.Counter
        public static final int TextAppearance_Design_Counter_Overflow= 2131951925;// @style/TextAppearance.Design.Counter.Overflow
        public static final int TextAppearance_Design_Error= 2131951926;// @style/TextAppearance.Design.Error
        public static final int TextAppearance_Design_Hint= 2131951927;// @style/TextAppearance.Design.Hint
        public static final int TextAppearance_Design_Snackbar_Message= 2131951928;// @style/TextAppearance.Design.Snackbar.Message
        public static final int TextAppearance_Design_Tab= 2131951929;// @style/TextAppearance.Design.Tab
        /**
         * The TextAppearance_ShowcaseView_ styles are 2131951957 to 2131951960, each _Light style
         * one above its base.
         */
        public static final int TextAppearance_ShowcaseView_Detail= 2131951957;// @style/TextAppearance.ShowcaseView.Detail
        public static final int TextAppearance_ShowcaseView_Detail_Light= 2131951958;// @style/TextAppearance.ShowcaseView.Detail.Light
        public static final int TextAppearance_ShowcaseView_Title= 2131951959;// @style/TextAppearance.ShowcaseView.Title
        public static final int TextAppearance_ShowcaseView_Title_Light= 2131951960;// @style/TextAppearance.ShowcaseView.Title.Light
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item= 2131951968;// @style/TextAppearance.Widget.AppCompat.ExpandedMenu.Item
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle= 2131951969;// @style/TextAppearance.Widget.AppCompat.Toolbar.Subtitle
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title= 2131951970;// @style/TextAppearance.Widget.AppCompat.Toolbar.Title
        /**
         * ThemeOverlay_AppCompat (2131952024) is listed before Theme_AppCompat (2131951977) by
         * field name, yet its value is 47 higher. The Theme. styles, up to Theme_IAPTheme at
         * 2131952004, all sort before ThemeOverlay in dotted form.
         */
        public static final int ThemeOverlay_AppCompat= 2131952024;// @style/ThemeOverlay.AppCompat
        public static final int ThemeOverlay_AppCompat_ActionBar= 2131952025;// @style/ThemeOverlay.AppCompat.ActionBar
        public static final int ThemeOverlay_AppCompat_Dark= 2131952026;// @style/ThemeOverlay.AppCompat.Dark
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar= 2131952027;// @style/ThemeOverlay.AppCompat.Dark.ActionBar
        public static final int ThemeOverlay_AppCompat_Dialog= 2131952028;// @style/ThemeOverlay.AppCompat.Dialog
        public static final int ThemeOverlay_AppCompat_Dialog_Alert= 2131952029;// @style/ThemeOverlay.AppCompat.Dialog.Alert
        public static final int ThemeOverlay_AppCompat_Light= 2131952030;// @style/ThemeOverlay.AppCompat.Light
        public static final int Theme_AppCompat= 2131951977;// @style/Theme.AppCompat
        public static final int Theme_AppCompat_CompactMenu= 2131951978;// @style/Theme.AppCompat.CompactMenu
        public static final int Theme_AppCompat_DayNight= 2131951979;// @style/Theme.AppCompat.DayNight
        public static final int Theme_AppCompat_DayNight_DarkActionBar= 2131951980;// @style/Theme.AppCompat.DayNight.DarkActionBar
        public static final int Theme_AppCompat_DayNight_Dialog= 2131951981;// @style/Theme.AppCompat.DayNight.Dialog
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge= 2131951984;// @style/Theme.AppCompat.DayNight.DialogWhenLarge
        public static final int Theme_AppCompat_DayNight_Dialog_Alert= 2131951982;// @style/Theme.AppCompat.DayNight.Dialog.Alert
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth= 2131951983;// @style/Theme.AppCompat.DayNight.Dialog.MinWidth
        public static final int Theme_AppCompat_DayNight_NoActionBar= 2131951985;// @style/Theme.AppCompat.DayNight.NoActionBar
        public static final int Theme_AppCompat_Dialog= 2131951986;// @style/Theme.AppCompat.Dialog
        public static final int Theme_AppCompat_DialogWhenLarge= 2131951989;// @style/Theme.AppCompat.DialogWhenLarge
        public static final int Theme_AppCompat_Dialog_Alert= 2131951987;// @style/Theme.AppCompat.Dialog.Alert
        public static final int Theme_AppCompat_Dialog_MinWidth= 2131951988;// @style/Theme.AppCompat.Dialog.MinWidth
        public static final int Theme_AppCompat_Light= 2131951990;// @style/Theme.AppCompat.Light
        public static final int Theme_AppCompat_Light_DarkActionBar= 2131951991;// @style/Theme.AppCompat.Light.DarkActionBar
        public static final int Theme_AppCompat_Light_Dialog= 2131951992;// @style/Theme.AppCompat.Light.Dialog
        public static final int Theme_AppCompat_Light_DialogWhenLarge= 2131951995;// @style/Theme.AppCompat.Light.DialogWhenLarge
        public static final int Theme_AppCompat_Light_Dialog_Alert= 2131951993;// @style/Theme.AppCompat.Light.Dialog.Alert
        public static final int Theme_AppCompat_Light_Dialog_MinWidth= 2131951994;// @style/Theme.AppCompat.Light.Dialog.MinWidth
        public static final int Theme_AppCompat_Light_NoActionBar= 2131951996;// @style/Theme.AppCompat.Light.NoActionBar
        public static final int Theme_AppCompat_NoActionBar= 2131951997;// @style/Theme.AppCompat.NoActionBar
        public static final int Theme_Design= 2131951998;// @style/Theme.Design
        public static final int Theme_Design_BottomSheetDialog= 2131951999;// @style/Theme.Design.BottomSheetDialog
        public static final int Theme_Design_Light= 2131952000;// @style/Theme.Design.Light
        public static final int Theme_Design_Light_BottomSheetDialog= 2131952001;// @style/Theme.Design.Light.BottomSheetDialog
        public static final int Theme_Design_Light_NoActionBar= 2131952002;// @style/Theme.Design.Light.NoActionBar
        public static final int Theme_Design_NoActionBar= 2131952003;// @style/Theme.Design.NoActionBar
        /**
         * Theme_IAPTheme (2131952004) is the last Theme. style. The ThemeOverlay_ styles resume at
         * 2131952024.
         */
        public static final int Theme_IAPTheme= 2131952004;// @style/Theme.IAPTheme
        /**
         * Transparent (2131952033) and TutorialTheme (2131952034) are adjacent, and only the
         * second is set in the static block below.
         */
        public static final int Transparent = 2131952033; // @style/Transparent
        /**
         * TutorialTheme is the only blank final among the styles, so it is the only style field
         * that cannot be used where Java needs a constant expression.
         */
        public static final int TutorialTheme; // @style/TutorialTheme
        public static final int Widget_AppCompat_ActionBar= 2131952043;// @style/Widget.AppCompat.ActionBar
        public static final int Widget_AppCompat_ActionBar_Solid= 2131952044;// @style/Widget.AppCompat.ActionBar.Solid
        public static final int Widget_AppCompat_ActionBar_TabBar= 2131952045;// @style/Widget.AppCompat.ActionBar.TabBar
        public static final int Widget_AppCompat_ActionBar_TabText= 2131952046;// @style/Widget.AppCompat.ActionBar.TabText
        public static final int Widget_AppCompat_ActionBar_TabView= 2131952047;// @style/Widget.AppCompat.ActionBar.TabView
        public static final int Widget_AppCompat_ActionButton= 2131952048;// @style/Widget.AppCompat.ActionButton
        public static final int Widget_AppCompat_ActionButton_CloseMode= 2131952049;// @style/Widget.AppCompat.ActionButton.CloseMode
        public static final int Widget_AppCompat_ActionButton_Overflow= 2131952050;// @style/Widget.AppCompat.ActionButton.Overflow
        public static final int Widget_AppCompat_ActionMode= 2131952051;// @style/Widget.AppCompat.ActionMode
        public static final int Widget_AppCompat_ActivityChooserView= 2131952052;// @style/Widget.AppCompat.ActivityChooserView
        public static final int Widget_AppCompat_AutoCompleteTextView= 2131952053;// @style/Widget.AppCompat.AutoCompleteTextView
        public static final int Widget_AppCompat_Button= 2131952054;// @style/Widget.AppCompat.Button
        /**
         * Widget_AppCompat_ButtonBar (2131952060) follows the Button_ styles in this list but
         * holds a higher number than Button_Borderless (2131952055), mirroring the Base_ button
         * styles.
         */
        public static final int Widget_AppCompat_ButtonBar= 2131952060;// @style/Widget.AppCompat.ButtonBar
        public static final int Widget_AppCompat_ButtonBar_AlertDialog= 2131952061;// @style/Widget.AppCompat.ButtonBar.AlertDialog
        public static final int Widget_AppCompat_Button_Borderless= 2131952055;// @style/Widget.AppCompat.Button.Borderless
        public static final int Widget_AppCompat_Button_Borderless_Colored= 2131952056;// @style/Widget.AppCompat.Button.Borderless.Colored
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog= 2131952057;// @style/Widget.AppCompat.Button.ButtonBar.AlertDialog
        public static final int Widget_AppCompat_Button_Colored= 2131952058;// @style/Widget.AppCompat.Button.Colored
        public static final int Widget_AppCompat_Button_Small= 2131952059;// @style/Widget.AppCompat.Button.Small
        public static final int Widget_AppCompat_CompoundButton_CheckBox= 2131952062;// @style/Widget.AppCompat.CompoundButton.CheckBox
        public static final int Widget_AppCompat_CompoundButton_RadioButton= 2131952063;// @style/Widget.AppCompat.CompoundButton.RadioButton
        public static final int Widget_AppCompat_CompoundButton_Switch= 2131952064;// @style/Widget.AppCompat.CompoundButton.Switch
        public static final int Widget_AppCompat_DrawerArrowToggle= 2131952065;// @style/Widget.AppCompat.DrawerArrowToggle
        public static final int Widget_AppCompat_DropDownItem_Spinner= 2131952066;// @style/Widget.AppCompat.DropDownItem.Spinner
        public static final int Widget_AppCompat_EditText= 2131952067;// @style/Widget.AppCompat.EditText
        public static final int Widget_AppCompat_ImageButton= 2131952068;// @style/Widget.AppCompat.ImageButton
        public static final int Widget_AppCompat_Light_ActionBar= 2131952069;// @style/Widget.AppCompat.Light.ActionBar
        public static final int Widget_AppCompat_Light_ActionBar_Solid= 2131952070;// @style/Widget.AppCompat.Light.ActionBar.Solid
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse= 2131952071;// @style/Widget.AppCompat.Light.ActionBar.Solid.Inverse
        public static final int Widget_AppCompat_Light_ActionBar_TabBar= 2131952072;// @style/Widget.AppCompat.Light.ActionBar.TabBar
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse= 2131952073;// @style/Widget.AppCompat.Light.ActionBar.TabBar.Inverse
        public static final int Widget_AppCompat_Light_ActionBar_TabText= 2131952074;// @style/Widget.AppCompat.Light.ActionBar.TabText
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse= 2131952075;// @style/Widget.AppCompat.Light.ActionBar.TabText.Inverse
        public static final int Widget_AppCompat_Light_ActionBar_TabView= 2131952076;// @style/Widget.AppCompat.Light.ActionBar.TabView
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse= 2131952077;// @style/Widget.AppCompat.Light.ActionBar.TabView.Inverse
        public static final int Widget_AppCompat_Light_ActionButton= 2131952078;// @style/Widget.AppCompat.Light.ActionButton
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode= 2131952079;// @style/Widget.AppCompat.Light.ActionButton.CloseMode
        public static final int Widget_AppCompat_Light_ActionButton_Overflow= 2131952080;// @style/Widget.AppCompat.Light.ActionButton.Overflow
        public static final int Widget_AppCompat_Light_ActionMode_Inverse= 2131952081;// @style/Widget.AppCompat.Light.ActionMode.Inverse
        public static final int Widget_AppCompat_Light_ActivityChooserView= 2131952082;// @style/Widget.AppCompat.Light.ActivityChooserView
        public static final int Widget_AppCompat_Light_AutoCompleteTextView= 2131952083;// @style/Widget.AppCompat.Light.AutoCompleteTextView
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner= 2131952084;// @style/Widget.AppCompat.Light.DropDownItem.Spinner
        public static final int Widget_AppCompat_Light_ListPopupWindow= 2131952085;// @style/Widget.AppCompat.Light.ListPopupWindow
        public static final int Widget_AppCompat_Light_ListView_DropDown= 2131952086;// @style/Widget.AppCompat.Light.ListView.DropDown
        public static final int Widget_AppCompat_Light_PopupMenu= 2131952087;// @style/Widget.AppCompat.Light.PopupMenu
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow= 2131952088;// @style/Widget.AppCompat.Light.PopupMenu.Overflow
        public static final int Widget_AppCompat_Light_SearchView= 2131952089;// @style/Widget.AppCompat.Light.SearchView
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar= 2131952090;// @style/Widget.AppCompat.Light.Spinner.DropDown.ActionBar
        public static final int Widget_AppCompat_ListMenuView= 2131952091;// @style/Widget.AppCompat.ListMenuView
        public static final int Widget_AppCompat_ListPopupWindow= 2131952092;// @style/Widget.AppCompat.ListPopupWindow
        public static final int Widget_AppCompat_ListView= 2131952093; // @style/Widget.AppCompat.ListView
        public static final int Widget_AppCompat_ListView_DropDown= 2131952094;// @style/Widget.AppCompat.ListView.DropDown
        public static final int Widget_AppCompat_ListView_Menu= 2131952095;// @style/Widget.AppCompat.ListView.Menu
        public static final int Widget_AppCompat_PopupMenu= 2131952096;// @style/Widget.AppCompat.PopupMenu
        public static final int Widget_AppCompat_PopupMenu_Overflow= 2131952097;// @style/Widget.AppCompat.PopupMenu.Overflow
        public static final int Widget_AppCompat_PopupWindow= 2131952098;// @style/Widget.AppCompat.PopupWindow
        public static final int Widget_AppCompat_ProgressBar= 2131952099;// @style/Widget.AppCompat.ProgressBar
        public static final int Widget_AppCompat_ProgressBar_Horizontal= 2131952100;// @style/Widget.AppCompat.ProgressBar.Horizontal
        public static final int Widget_AppCompat_RatingBar= 2131952101;// @style/Widget.AppCompat.RatingBar
        public static final int Widget_AppCompat_RatingBar_Indicator= 2131952102;// @style/Widget.AppCompat.RatingBar.Indicator
        public static final int Widget_AppCompat_RatingBar_Small= 2131952103;// @style/Widget.AppCompat.RatingBar.Small
        public static final int Widget_AppCompat_SearchView= 2131952104;// @style/Widget.AppCompat.SearchView
        public static final int Widget_AppCompat_SearchView_ActionBar= 2131952105;// @style/Widget.AppCompat.SearchView.ActionBar
        public static final int Widget_AppCompat_SeekBar= 2131952106;// @style/Widget.AppCompat.SeekBar
        public static final int Widget_AppCompat_SeekBar_Discrete= 2131952107;// @style/Widget.AppCompat.SeekBar.Discrete
        public static final int Widget_AppCompat_Spinner= 2131952108;// @style/Widget.AppCompat.Spinner
        public static final int Widget_AppCompat_Spinner_DropDown= 2131952109;// @style/Widget.AppCompat.Spinner.DropDown
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar= 2131952110;// @style/Widget.AppCompat.Spinner.DropDown.ActionBar
        public static final int Widget_AppCompat_Spinner_Underlined= 2131952111;// @style/Widget.AppCompat.Spinner.Underlined
        public static final int Widget_AppCompat_TextView_SpinnerItem= 2131952112;// @style/Widget.AppCompat.TextView.SpinnerItem
        public static final int Widget_AppCompat_Toolbar= 2131952113;// @style/Widget.AppCompat.Toolbar
        public static final int Widget_AppCompat_Toolbar_Button_Navigation= 2131952114;// @style/Widget.AppCompat.Toolbar.Button.Navigation
        /**
         * The Widget_Design_ styles take 2131952117 to 2131952127 without a gap, from AppBarLayout
         * to TextInputLayout.
         */
        public static final int Widget_Design_AppBarLayout= 2131952117;// @style/Widget.Design.AppBarLayout
        public static final int Widget_Design_BottomNavigationView= 2131952118;// @style/Widget.Design.BottomNavigationView
        public static final int Widget_Design_BottomSheet_Modal= 2131952119;// @style/Widget.Design.BottomSheet.Modal
        public static final int Widget_Design_CollapsingToolbar= 2131952120;// @style/Widget.Design.CollapsingToolbar
        public static final int Widget_Design_CoordinatorLayout= 2131952121;// @style/Widget.Design.CoordinatorLayout
        public static final int Widget_Design_FloatingActionButton= 2131952122;// @style/Widget.Design.FloatingActionButton
        public static final int Widget_Design_NavigationView= 2131952123;// @style/Widget.Design.NavigationView
        public static final int Widget_Design_ScrimInsetsFrameLayout= 2131952124;// @style/Widget.Design.ScrimInsetsFrameLayout
        public static final int Widget_Design_Snackbar= 2131952125;// @style/Widget.Design.Snackbar
        public static final int Widget_Design_TabLayout= 2131952126;// @style/Widget.Design.TabLayout
        public static final int Widget_Design_TextInputLayout= 2131952127;// @style/Widget.Design.TextInputLayout
        /**
         * These three styles, with no reference comment, hold 2131952210 to 2131952212, the
         * largest values in this file. They sit 15,531,435 below Integer.MAX_VALUE (2147483647); a
         * literal above that limit would not compile as an int.
         */
        public static final int prilania_ads_container = 2131952210;
        public static final int prilania_ads_text = 2131952211;
        public static final int prilania_ads_title = 2131952212;

        static {
            // Runs once, when StyleRes is first initialized, and sets TutorialTheme to 2131952034,
            // one above Transparent. Until then the field holds 0, which Android treats as no
            // resource.
            TutorialTheme = 2131952034;
        }

    }

}
