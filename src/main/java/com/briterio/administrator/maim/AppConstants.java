/*
 * Holds string constants for the app: two app identifiers, the key names used to read a WeChat
 * Openapi result (return code, message, action, result) plus the "invite" action value, and, in
 * the nested ShowMsgActivity class, the extra keys for the title, message and thumbnail data
 * handed to that screen.
 */
package com.briterio.administrator.maim;

/**
 * Wechat App Constants
 * ClassName: AppConstants
 */
public class AppConstants {

    /**
     * APP相关的常量
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Both identifiers are fixed strings that must be set to real values before use.
     */
    public static final String APP_ID = "YOUR_APP_ID";

    /**
     * 微信Openapi返回码
     */
    public static final String WX_RESULT_CODE = "ret";

    /**
     * 微信Openapi返回消息
     */
    public static final String WX_RESULT_MSG = "msg";

    /**
     * action
     */
    public static final String WX_ACTION = "action";

    /**
     * 邀请
     */
    public static final String WX_ACTION_INVITE = "invite";

    /**
     * 微信返回的结果
     */
    public static final String WX_RESULT = "result";

    /**
     * ShowMsgActivity 传递数据所用的键
     */
    public static class ShowMsgActivity {
        /**
         * title
         */
        public static final String STitle = "showmsg_title";

        /**
         * message
         */
        public static final String SMessage = "showmsg_message";

        /**
         * thumb_data
         */
        public static final String BAThumbData = "showmsg_thumb_data";

    }

}
