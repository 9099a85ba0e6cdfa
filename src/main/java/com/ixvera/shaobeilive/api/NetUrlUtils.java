/*
 * Holds the app's table of server endpoint addresses, plus one helper that turns image paths from
 * the server into absolute addresses. Each endpoint field is built when the class is initialized,
 * by appending a relative path to BASEURL, so callers read finished strings. Nothing here sends a
 * request or keeps per-session state; callers just read the static fields. The fields are public,
 * static and not final, so any code can overwrite one, and overwriting BASEURL afterwards leaves
 * every endpoint built from it pointing at the old root. createPhotoUrl is the only method and
 * uses only BASEURL_PHOTO.
 */
package com.ixvera.shaobeilive.api;

import com.ixvera.commoncore.utils.StringUtils;

/**
 * All members are static and there is no instance state, so the class is used through its name.
 * Static fields are initialized in the order they are written, and BASEURL comes before every
 * field that reads it, so each concatenation sees the full root rather than null.
 */
public class NetUrlUtils {

    //服务器地址
    public static String BASEURL = "https://app.example/api/";
    public static String BASEURL_PHOTO = "https://app.example";

    //图片上传
    public static String UPLOAD_PHOTO = BASEURL + "common/upload";
    //发送验证码
    public static String SEND_CODE = BASEURL + "sms/send";
    //获取医院列表
    public static String GAIN_HOSPITAL = BASEURL + "index/hospital";
    //获取科室列表
    public static String GAIN_SECTION = BASEURL + "index/division";
    //获取职称列表
    public static String GAIN_RANK = BASEURL + "index/rank";
    //取消收藏
    public static String COLLECT_CANCEL = BASEURL + "fav_like/change_fav";
    //取消点赞
    public static String LIKE_CANCEL = BASEURL + "fav_like/change_like";
    //分享后调接口
    public static String SHARE_AFTER = BASEURL + "index/share_after";

    public static String GET_PROVINCE = BASEURL + "index/get_province";

    /**
     * Unversioned counterpart of PLAY_VIDEO further down. The two strings differ only by the "v2/"
     * segment, so reading the wrong field reaches a different server route.
     */
    public static String ADD_VIDEO= BASEURL + "video/play_video";

    /**
     * Ends in the same segment as ADD_VIDEO but sits under the live/ folder, so the folder
     * segment, not the last segment, tells the two routes apart.
     */
    public static String ADD_LIVE= BASEURL + "live/play_video";

    //密码登录
    public static String PWD_LOGIN = BASEURL + "pass_port/doctor_login";

    //验证码登录
    public static String CODE_LOGIN = BASEURL + "pass_port/mobile_login";

    //医生注册
    public static String ENROLL = BASEURL + "pass_port/doctor_new_register";

    //注册或者申请直播完善信息
    public static String BASIC_MESSAGE = BASEURL + "pass_port/information";

    //忘记密码
    public static String FORGET_PWD = BASEURL + "pass_port/resetpwd";

    //协议获取
    public static String USER_AGREEMENT = BASEURL + "pass_port/user_agreement";


    /**
     * Resolves to exactly the same string as SYSTEM_OOTPAGE in the system section. The two are
     * separate fields, so reassigning one at runtime leaves the other unchanged.
     */
    public static String SPLASH = BASEURL + "system/bootpage";

    public static String AGREEMENT = BASEURL + "pass_port/user_agreement";

    //首页轮播图
    public static String CAROUSEL = BASEURL + "index/carousel";
    //首页直播广场
    public static String HOME_LIVE_ = BASEURL + "index/a_list";

    /**
     * The next eight fields share the "new_style/" folder directly under BASEURL. The fields named
     * V2_NEW_STYLE_* further down use the same folder behind an extra "v2/" segment.
     */
    public static String HOME_HOSPITAL = BASEURL + "new_style/hospital";

    /**
     * Distinct from V2_NEW_STYLE_CONFIG, which puts "v2/" in front of this same new_style/config
     * path, and from HOME_STYLE_LIB_CONFIG, whose last segment is search_config.
     */
    public static String HOME_CONFIG = BASEURL + "new_style/config";

    public static String HOME_FOUND = BASEURL + "new_style/found";

    /**
     * Unversioned twin of V2_NEW_STYLE_DETAIL. Only the "v2/" prefix separates the two routes.
     */
    public static String HOME_DETAIL = BASEURL + "new_style/detail";

    /**
     * This index route lives under new_style/, not under the index/ folder that fields such as
     * CAROUSEL and GAIN_HOSPITAL use.
     */
    public static String HOME_INDEX = BASEURL + "new_style/index";

    /**
     * The field name and the route's last segment differ (body_images). Match server routes to
     * this field by the path string, not the name.
     */
    public static String HOME_MODEL = BASEURL + "new_style/body_images";

    /**
     * The route segment is warehouse, which the field name does not contain.
     */
    public static String HOME_STYLE_LIB = BASEURL + "new_style/warehouse";

    /**
     * Uses search_config, not config, so it differs from HOME_CONFIG even though both sit in the
     * new_style/ folder.
     */
    public static String HOME_STYLE_LIB_CONFIG = BASEURL + "new_style/search_config";

    /**
     * Not the same as HOME_LIVE_ near the top, which resolves to index/a_list. A trailing
     * underscore is the only difference between the two names.
     */
    public static String HOME_LIVE = BASEURL + "live/index";

    /**
     * Its versioned counterpart is LIVE_DETAIL, which uses the plural v2/lives/ folder and the
     * segment live_detail instead of live/detail.
     */
    public static String HOME_LIVE_DETAIL = BASEURL + "live/detail";

    /**
     * Separate from LIVE_ADD_APPLY, which targets v2/lives/live_add_apply. The two routes share no
     * path segments after BASEURL.
     */
    public static String HOME_LIVE_APPLY = BASEURL + "live/apply";

    /**
     * The route is live/live_comment, unlike LIVE_COMMENT, which resolves to
     * v2/lives/new_live_comment.
     */
    public static String HOME_LIVE_HISTORY = BASEURL + "live/live_comment";

    public static String HOME_VIDEO = BASEURL + "video/video_list";

    /**
     * Pairs with VIDEO_DETAIL in the same way: identical tail, but without the "v2/" segment.
     */
    public static String HOME_VIDEO_DETAIL = BASEURL + "video/video_detail";

    /**
     * The four HOME_CONFERENCE fields share the meeting/ folder, as do MEETING_PLAY_VIDEO,
     * CLINIC_TODAY_MEETING and MINE_APPLY_MEETING further down.
     */
    public static String HOME_CONFERENCE = BASEURL + "meeting/lists";

    public static String HOME_CONFERENCE_CATE = BASEURL + "meeting/cate";

    public static String HOME_CONFERENCE_DETAIL = BASEURL + "meeting/detail";

    /**
     * A different route from HOME_LIVE_APPLY; only the folder segment (meeting/ versus live/)
     * separates them.
     */
    public static String HOME_CONFERENCE_APPLY = BASEURL + "meeting/apply";

    /**
     * The three HOME_TREAT fields use the soften/ folder, which their names do not show.
     */
    public static String HOME_TREAT = BASEURL + "soften/lists";

    public static String HOME_TREAT_CATE = BASEURL + "soften/cate";

    public static String HOME_TREAT_DETAIL = BASEURL + "soften/detail";

    /**
     * The unversioned interflow/ routes start here. Their v2 counterparts further down sit under
     * "v2/Interflow/", with a capital I.
     */
    public static String HOME_EXCHANGE = BASEURL + "interflow/lists";

    public static String HOME_EXCHANGE_DETAIL = BASEURL + "interflow/detail";

    /**
     * Unversioned form of ADD_COMMENT. That field resolves to v2/Interflow/comment, so both exist
     * as separate routes.
     */
    public static String HOME_EXCHANGE_COMMENT = BASEURL + "interflow/comment";

    /**
     * Differs from VIDEO_ADD_COMMENT, which uses v2/video/video_add_comment.
     */
    public static String HOME_VIDEO_COMMENT = BASEURL + "video/comment";

    /**
     * Listing counterpart of HOME_EXCHANGE_COMMENT in the same interflow/ folder. The v2 listing
     * is COMMENT_LIST.
     */
    public static String HOME_EXCHANGE_COMMENT_LIST = BASEURL + "interflow/comment_list";

    /**
     * Listing counterpart of HOME_VIDEO_COMMENT. The v2 listing is VIDEO_LIST_COMMENT.
     */
    public static String HOME_VIDEO_COMMENT_LIST = BASEURL + "video/comment_list";

    /**
     * The v2 form of this action is ISSUE_INTERFLOW, which uses the segment issue_interflow rather
     * than release.
     */
    public static String HOME_EXCHANGE_RELEASE = BASEURL + "interflow/release";

    /**
     * The folder segment is capitalized "Medical" and is sent exactly as written. Paths are
     * case-sensitive on many servers, so the capital letter is part of the route.
     */
    public static String HOME_STUDY = BASEURL + "Medical/lists";

    /**
     * Shares the capitalized "Medical/" folder with HOME_STUDY.
     */
    public static String HOME_STUDY_DETAIL = BASEURL + "Medical/detail";

    /**
     * Same last segment as LIVE_VIDEO_LIST, but that field sits under v2/lives/ while this one
     * uses live/.
     */
    public static String LIVE_VIDEO_USER = BASEURL + "live/video_user";

    //我的健促文章
    public static String MY_HEALTH = BASEURL + "healthy/my_lists";
    //健促图文库
    public static String HEALTH_LIBRAY = BASEURL + "healthy/entrepot";
    //健促资讯
    public static String HEALTH_CONSULT = BASEURL + "healthy/healthy_consult";
    //我的文章详情
    public static String MY_HEALTH_DETAIL = BASEURL + "healthy/detail";
    //健促图文库的文章详情
    public static String HEALTH_LIBRAY_DETAIL = BASEURL + "healthy/e_detail";
    //我的健促文章发布
    public static String HEALTH_MY_ARTICLE_PUBLISH = BASEURL + "healthy/issue_healthy";
    //健促图文库文章发布
    public static String HEALTH_LIB_ARTICLE_PUBLISH = BASEURL + "healthy/issue_entrepot";
    //我的图文库文章在发布
    public static String HEALTH_LIB_MY_ARTICLE_PUBLISH = BASEURL + "healthy/issue_healthy_entrepot";

    /**************** 诊所中心  ****************/
    //诊所首页
    public static String CLINIC = BASEURL + "online_hospital/index";
    //设置联系方式及咨询金额
    public static String CLINIC_SET_MONEY =BASEURL + "doctor/inquiry_price";
    //诊所计划列表
    public static String CLINIC_PLAN = BASEURL + "schedule/lists";
    //诊所院外治疗列表
    public static String CLINIC_OUTER_TREAT = BASEURL + "treatment/lists";
    //统计线下治疗手术的数量及金额
    public static String CLINIC_OPERATION_COUNT = BASEURL + "treatment/operation_count";
    //诊所患者列表
    public static String CLINIC_PATIENT = BASEURL + "online_hospital/patient";
    //诊所病历列表
    public static String CLINIC_RECORD = BASEURL + "treatment/case_history";
    //诊所患者基本信息
    public static String CLINIC_PATIENT_INFO = BASEURL + "doctor/patient_info";
    //手术治疗详情
    public static String CLINIC_PATIENT_DETAIL = BASEURL + "treatment/case_history_detail";
    //标签添加
    public static String CLINIC_ADD_TAG = BASEURL + "online_hospital/add_tag";
    //获取标签
    public static String CLINIC_GET_TAG = BASEURL + "online_hospital/get_tags";
    //诊所需手术个人治疗详情
    public static String CLINIC_SUBSCRIBE_DETAIL = BASEURL + "treatment/subscribe_detail";
    //需要做手术的
    public static String CLINIC_NEED_OPERATION = BASEURL + "treatment/need_operation";
    //添加完成手术
    public static String CLINIC_FINISH_OPERATION = BASEURL + "treatment/finish_operation";
    //保存术前的身体信息资料
    public static String CLINIC_ADD_OPERATION_DATA = BASEURL + "treatment/save_operation_bf";
    //术前体检基本信息详情
    public static String CLINIC_OPERATION_BF_DETAIL = BASEURL + "treatment/operation_bf_detail";
    //保存术后的身体信息资料
    public static String CLINIC_ADD_OPERATION_AF_DATA = BASEURL + "treatment/save_operation_af";
    //术后体检基本信息详情
    public static String CLINIC_OPERATION_AF_DETAIL = BASEURL + "treatment/operation_af_detail";
    //添加计划
    public static String CLINIC_ADD_PLAN = BASEURL + "schedule/add_sch";
    //编辑计划
    public static String CLINIC_SCHEDULE_COMPILE = BASEURL + "schedule/edit_sch";
    //删除计划
    public static String CLINIC_SCHEDULE_DeLETE = BASEURL + "schedule/del_sch";
    //计划详情
    public static String CLINIC_SCHEDULE_DETAIL = BASEURL + "schedule/detail";
    //诊所待办事项
    public static String CLINIC_NO_THING = BASEURL + "treatment/backlog";
    //今日预约咨询
    public static String CLINIC_TODAY_SUBSCRIBE = BASEURL + "treatment/today_lists";
    //今日会议
    public static String CLINIC_TODAY_MEETING = BASEURL + "meeting/today_meeting";
    //今日讲座
    public static String CLINIC_TODAY_LIVE = BASEURL + "live/today_list";
    //消息列表
    public static String CLINIC_MESSAGE_LIST = BASEURL + "message/message_list";
    //系统消息列表
    public static String CLINIC_SYSTEM_MESSAGE = BASEURL + "message/system_message";
    //用户消息列表
    public static String CLINIC_MESSAGE = BASEURL + "message/message";
    //消息已读
    public static String CLINIC_MESSAGE_READ = BASEURL + "message/read";
    //消息删除
    public static String CLINIC_MESSAGE_DELETE = BASEURL + "message/delete";
    //选择用户的过期问题
    public static String CLINIC_SELECT_PATIENT = BASEURL + "online_hospital/select_patient";
    //添加用户
    public static String CLINIC_ADD_PATIENT = BASEURL + "online_hospital/perfect_patient";
    //医生请求的问诊记录
    public static String CLINIC_INQUIRY_LIST = BASEURL  + "subscribe/inquiry_list";
    //发送问诊聊天消息回调
    public static String CLINIC_DOCTOR_SEND = BASEURL + "information/doctor_send";


    /**************** 我的中心  ****************/
    //获取医生信息
    public static String MINE_DOCTOR = BASEURL + "pass_port/doctor";
    //获取二维码
    public static String MINE_TWO_CODE = BASEURL + "doctor/get_qrcode";
    //更改资料
    public static String MINE_ALTER_MESSAGE = BASEURL + "doctor_center/update_info";
    //签到
    public static String MINE_SIGN = BASEURL + "doctor_center/sign_in";
    //积分明细
    public static String MINE_SCORE_DETAIL = BASEURL + "doctor/score_detail";
    //查询绑定银行卡
    public static String MINE_GET_CARD = BASEURL + "doctor/get_card";
    //绑定银行卡
    public static String MINE_BIND_CARD = BASEURL + "doctor/bind_card";
    //我的金额
    public static String MINE_MY_MONEY = BASEURL + "user/money_change";
    //申诉提交
    public static String MINE_SUBMIT = BASEURL + "doctor/submit";
    //提现
    public static String MINE_CASH = BASEURL + "doctor/cash";
    //积分列表
    public static String MINE_INTEGRAL = BASEURL + "exchange/lists";
    //我的积分
    public static String MINE_MY_INTEGRAL = BASEURL + "doctor/score";
    //积分商品详情
    public static String MINE_INTEGRAL_DETAIL = BASEURL + "exchange/detail";
    //积分抽奖
    public static String MINE_INTEGRAL_DRAW = BASEURL + "exchange/draw";
    //积分兑换
    public static String MINE_INTEGRAL_CONVERT = BASEURL + "exchange/a_draw";
    //兑换记录
    public static String MINE_CONVERSION_RECORD = BASEURL + "exchange/order";
    //我的收藏
    public static String MINE_MY_COLLECT = BASEURL + "user_article/fav_article";
    //我的申请会议
    public static String MINE_APPLY_MEETING = BASEURL + "meeting/my_meeting";
    //我的申请直播
    public static String MINE_APPLY_LIVE = BASEURL + "v2/lives/user_apply_live";
    //医生通讯录
    public static String MINE_ADDRESS_BOOK = BASEURL + "doctor/address_book";
    //诊所留言板
    public static String MINE_MESSAGE = BASEURL + "doctor/message_list";
    //诊所留言板-留言
    public static String MINE_ADD_MESSAGE = BASEURL + "doctor/message_add";
    //我的文章
    public static String MINE_MY_ARTICLE = BASEURL + "user_article/my_article";
    //健促收藏
    public static String MINE_HEALTH_COLLECT = BASEURL + "user_article/fitness_fav";
    //健康原创
    public static String MINE_HEALTH_ORIGINAL = BASEURL + "user_article/fitness_article";
    //设置或者修改支付密码
    public static String MINE_PAY_PWD = BASEURL + "user/cash_password";
    //检测用户之前密码
    public static String MINE_FORMER_PWD = BASEURL + "user/check_old";
    //设置新支付密码
    public static String MINE_NEW_PWD = BASEURL + "user/present_cash_password";
    //获取地址列表
    public static String MINE_ADDRESS = BASEURL + "address/get_list";
    //編輯新增地址
    public static String MINE_SAVE_ADDRESS = BASEURL + "address/save";
    //设置默认地址
    public static String MINE_DEFAULT_ADDRESS = BASEURL + "address/adefault";
    //删除地址
    public static String MINE_DELETE_ADDRESS = BASEURL + "address/delete";
    //获取单个默认地址
    public static String MINE_SINGLE_ADDRESS = BASEURL + "address/get_default_address";
    //我的问卷发布
    public static String MINE_ISSUE_QUESTIONNAIRE = BASEURL + "question/release";
    //我的问卷删除
    public static String MINE_DELETE_QUESTIONNAIRE = BASEURL + "question/delete_question";
    //我的问卷创建
    public static String MINE_CREATE_QUESTIONNAIRE = BASEURL + "question/create_question";
    //我的问卷问题创建
    public static String MINE_CREATE_PROBLEM = BASEURL + "question/create_problem";
    //我的问卷
    public static String MINE_MY_QUESTIONNAIRE = BASEURL + "question/question";
    //我的问卷详情
    public static String MINE_QUESTIONNAIRE_DETAIL = BASEURL + "question/detail";
    //问卷列表
    public static String MINE_QUESTION = BASEURL + "question/question_list";
    //问卷详情
    public static String MINE_QUESTION_DETAIL = BASEURL + "question/question_detail";
    //用户退出
    public static String MINE_EXIT = BASEURL + "user/logout";

    /**************** 系统  ****************/

    public static String SYSTEM_OOTPAGE = BASEURL + "system/bootpage";
    //用户帮助
    public static String MINE_HELP = BASEURL + "system/yhelp";
    //意见反馈
    public static String MINE_FEEDBACK = BASEURL + "system/feedback_add";
    //关于我们
    public static String MINE_ABOUT = BASEURL + "system/regard";
    //版本升级
    public static String UPDATE_VERSION = BASEURL + "index/versions";
    //快捷回复
    public static String CHAT_SHORTCUT = BASEURL + "index/shortcut";
    //获取聊天联系人
    public static String GET_CHAT_USER = BASEURL + "index/get_patient_chat_user";

    //新增通讯录
    public static String ADD_ADDRESS_BOOK = BASEURL + "doctor/new_address_book";

    //检测直播观看密码
    public static String CHECK_PWD = BASEURL + "live/check_pwd";

    //医生注册发验证码的接口
    public static String DOCTOR_REGISTER_CODE = BASEURL + "doctor/register_code";

    //会议观看逻辑
    public static String MEETING_PLAY_VIDEO =BASEURL + "meeting/play_video";

    //课程观看逻辑
    public static String VIDEO_PLAY_NEW_VIDEO =BASEURL + "video/play_new_video";

    //直播逻辑
    public static String LIVE_WATCH_VIDEO =BASEURL + "live/watch_video";

    /**
     * ~新手
     */
    //方案设计列表
    public static String V2_STYLE_INDEX = BASEURL + "v2/Style/index";

    //方案设计详情
    public static String V2_STYLE_DETAIL = BASEURL + "v2/Style/detail";

    //提交方案
    public static String V2_STYLE_SUBMIT = BASEURL + "v2/Style/submit";

    //检索条件
    public static String V2_NEW_STYLE_CONFIG = BASEURL + "v2/new_style/config";

    /**
     * Uses the "v2/Style/" folder with a capital S, like V2_STYLE_INDEX, V2_STYLE_DETAIL and
     * V2_STYLE_SUBMIT. V2_NEW_STYLE_CONFIG and V2_NEW_STYLE_DETAIL use lowercase new_style
     * instead.
     */
    public static String V2_STYLE_LIABILITY = BASEURL + "v2/Style/liability";

    //咨询量统计接口
    public static String NEW_STYLE_STYLE_COUNT = BASEURL + "new_style/style_count";

    //免责须知
    public static String V2_STYLE_INTRODUCE = BASEURL + "v2/Style/introduce";

    //方案详情
    public static String V2_NEW_STYLE_DETAIL = BASEURL + "v2/new_style/detail";

    //积分规则
    public static String INDEX_POINT_RULE = BASEURL + "index/point_rule";

    //自救手册
    public static String HEALTH_ACTE_TWO = BASEURL + "healthy/article_cate";

    //自救手册
    public static String ADD_RESCUE_LIST = BASEURL + "new_yiqing/app_article_list";

    //直播间接口
    public static String NEW_LIVE_WATCH_VIDEO = BASEURL + "live/new_watch_video";

    //修改个人信息
    public static String UPDATE_INFO = BASEURL + "doctor_center/update_new";

    //课程播放量
    public static String NEW_PLAY_VIDEO = BASEURL + "video/new_play_video";

    //自救手册
    public static String MY_HEALTH_TWO = BASEURL + "new_yiqing/my_article";

    //删除我的健康文章
    public static String DEL_MY_HEALTHY = BASEURL + "healthy/my_healthy_delete";

    /**
     * V2版本
     */
    //获取好友/群聊/统计
    public static String FRIEND_COUNT =BASEURL + "v2/Friends/friend_count";
    //人脉
    //通讯录
    public static String ADDRESS_BOOK = BASEURL + "v2/Friends/address_book";
    //好友申请列表
    public static String GET_NEW_FRIEND_LIST = BASEURL + "v2/Friends/apply_friend_list";
    //好友申请同意/拒绝
    public static String CONSENT_FRIEND = BASEURL + "v2/Friends/consent_friend";
    //搜索好友列表
    public static String SEARCH_FRIEND_LIST = BASEURL + "v2/Friends/search_friend_list";
    //搜索我的好友列表
    public static String SEARCH_MY_FRIEND_LIST = BASEURL + "v2/Friends/search_my_friend_list";
    //群聊列表
    public static String GET_GROUP_LIST  = BASEURL +"v2/Friends/group_list";
    //入群申请列表
    public static String GET_VERIFY_GROUP_LIST  = BASEURL +"v2/Friends/verify_group";
    //入群申请同意
    public static String CONSENT_GROUP = BASEURL + "v2/Friends/consent_group";
     //搜索群列表
    public static String SEARCH_GROUP_LIST = BASEURL + "v2/Friends/search_group_list";
    //不同意加群
    public static String TURN_DOWN_GROUP = BASEURL + "v2/Friends/turn_down_group";
    //拒绝好友申请
    public static String TURN_DOWN_FRIEND = BASEURL + "v2/Friends/turn_down_friend";
     //添加好友
    public static String ADD_FRIEND = BASEURL + "v2/Friends/add_friend";
    //加入群聊
    public static String JOIN_GROUP = BASEURL + "v2/Friends/join_group";
    //删除好友
    public static String DELETE_FRIEND = BASEURL + "v2/Friends/delete_friend";
    //设置静音/置顶
    public static String CARE_HANG = BASEURL + "v2/Friends/care_hang";
     //查看群详情
    public static String GROUP_INFO = BASEURL + "v2/Friends/group_info";
     //群管理详情
    public static String GROUP_ADMIN = BASEURL +  "v2/Friends/group_admin";
    //创建群聊
    public static String CREATE_GROUP  =  BASEURL + "v2/Friends/create_group";
    //禁言
    public static String GROUP_BANNED = BASEURL + "v2/Friends/group_banned";
    //取消禁言
    public static String GROUP_UN_BANNED = BASEURL + "v2/Friends/group_un_banned";
    //群成员
    public static String GROUP_FRIEND  = BASEURL + "v2/friends/group_friend";
    //修改群名id
    public static String SAVE_GROUP_TITLE = BASEURL + "v2/Friends/save_group_title";
    //获取群成员
    public static String GROUP_USER = BASEURL + "v2/Friends/group_user";
    //添加群管理员
    public static String ADD_GROUP_ADMIN = BASEURL + "v2/Friends/add_group_admin";
    //删除群管理员
    public static String DEL_GROUP_ADMIN = BASEURL + "v2/Friends/del_group_admin";
    //邀请成员拉黑
    public static String LEVEL_GROUP_USER = BASEURL + "v2/Friends/level_group_user";
    //群聊静音
    public static String LEVEL_GROUP =  BASEURL + "v2/Friends/level_group";
    //邀请好友入群
    public static String ADD_GROUP_USER = BASEURL + "v2/friends/add_group_user";

    //消息列表
    //点赞消息
    public static String LIKE_MSG_LIST = BASEURL + "v2/user_msg/like_msg_list";
    //评论消息
    public static String COMMENT_MSG_LIST = BASEURL + "v2/user_msg/comment_msg_list";
    //邀请消息
    public static String INVITE_MSG_LIST = BASEURL + "v2/user_msg/invite_msg_list";
     //课程系统消息
    public static String MSG_LIST = BASEURL + "v2/user_msg/msg_list";
    //消息数量
    public static String READ_COUNT = BASEURL + "/v2/user_msg/read_count";
    //查看消息是否已读
    public static String IS_READ = BASEURL + "/v2/user_msg/is_read";
    //设置已读
    public static String READ = BASEURL + "/v2/user_msg/read";
    //首页消息数量
    public static String INDEX_COUNT = BASEURL + "/v2/user_msg/index_count";

    //圈子
    //获取话题
    public static String INTERFLOW_LIST = BASEURL + "v2/Interflow/interflow_list";
    //发布帖子
    public static String ISSUE_INTERFLOW = BASEURL + "v2/Interflow/issue_interflow";
    //帖子详情
    public static String INTERFLOW_DETAIL = BASEURL + "v2/Interflow/interflow_detail";
    //评论列表
    public static String COMMENT_LIST = BASEURL + "v2/Interflow/comment_list";
    //删除评论
    public static String DELETE_COMMENT = BASEURL + "v2/Interflow/delete_comment";
    //添加评论V2评论
    public static String ADD_COMMENT = BASEURL + "v2/Interflow/comment";
    //我的帖子
    public static String MY_INTERFLOW = BASEURL +  "v2/Interflow/new_user_interflow";
    //删除帖子
    public static String DEL_INTERFLOW = BASEURL +  "v2/Interflow/delete_interflow";
    //点赞
    public static String ADD_LIKE = BASEURL +  "v2/user_like/add_like";
    //交流圈分类
    public static String HOME_EXCHANGE_CATE = BASEURL + "interflow/cate";

    //课程分类
    public static String CATE_LIST = BASEURL + "v2/video/cate_list";
    //课程列表
    public static String VIDEO_LIST = BASEURL + "v2/video/video_list";
    //课程详情
    public static String VIDEO_DETAIL = BASEURL + "v2/video/video_detail";
    //播放课程方法
    public static String PLAY_VIDEO = BASEURL + "v2/video/play_video";
    //关闭课程广告
    public static String VIDEO_CLOSE_POP = BASEURL + "v2/video/video_close_pop";
    public static String QUE_STATISTICS = BASEURL + "v2/video/que_statistics";
    //获取课程广告
    public static String VIDEO_POP = BASEURL + "v2/video/video_pop";
    //课程是否已经购买
    public static String USER_BUY_VIDEO = BASEURL + "v2/video/user_buy_video";
    //课程购买逻辑
    public static String BUY_VIDEO = BASEURL + "v2/video/buy_video";
    //增加课程评论
    public static String VIDEO_ADD_COMMENT = BASEURL + "v2/video/video_add_comment";
    //课程评论列表
    public static String VIDEO_LIST_COMMENT = BASEURL + "v2/video/video_list_comment";

    //直播分类列表
    public static String LIVE_CATE_LIST = BASEURL + "v2/lives/live_cate";
     //直播分类统计数量
    public static String LIVE_CATE_LIST_COUNT = BASEURL + "v2/lives/lives_count";
    //直播间列表
    public static String LIVE_LIST = BASEURL + "v2/lives/live_list";
    //直播详情
    public static String LIVE_DETAIL = BASEURL + "v2/lives/live_detail";
    //直播课程列表
    public static String LIVE_VIDEO_LIST = BASEURL + "v2/lives/video_user";
     //礼物列表
    public static String LIVE_GIFT =BASEURL + "v2/lives/gift";
    //检测直播观看密码
    public static String LIVE_CHECK_PWD = BASEURL + "v2/lives/check_pwd";
    //点击领取
    public static String LIVE_FREE =BASEURL + "v2/lives/live_free_c";
    //提交打赏礼物信息
    public static String LIVE_GIFT_GATHER =BASEURL + "v2/lives/gift_gather";
    //确认报名信息--可免费
    public static String LIVE_ADD_APPLY =BASEURL + "v2/lives/live_add_apply";
    //明确报名需要支付的金额
    public static String LIVE_ORDER =BASEURL + "v2/lives/live_order";
    //反馈是否支付成功
    public static String LIVE_PAY =BASEURL + "v2/lives/live_pay";
    //进入直播查看广告
    public static String LIVE_POP =BASEURL + "v2/lives/live_pop";
    //查看评论数
    public static String LIVE_COMMENT =BASEURL + "v2/lives/new_live_comment";
    //直播开始
    public static String LIVE_PLAY =BASEURL + "v2/lives/live_play";
    //查看当前顶部banner
    public static String GROUP_BANNER_LIST =BASEURL + "v2/lives/group_banner_list";
    //拉流
    public static String GET_PULL_RUL =BASEURL + "v2/lives/get_pull_url";
    //踢出房间
    public static String KICK_LIVE =BASEURL + "v2/lives/kick_live";
    //更换地址
    public static String GET_LIVE_URL =BASEURL + "v2/lives/get_l_url";
    //设置荣誉
    public static String SET_HONORED =BASEURL + "v2/lives/honored";
    //查看心率
    public static String SET_HOME =BASEURL + "v2/lives/socket_home";
    //直播间禁言
    public static String SET_BANNED =BASEURL + "v2/lives/banned";
    //取消直播间禁言
    public static String SET_CANCEL_BANNED =BASEURL + "v2/lives/cancel_banned";
    //媒体混流
    public static String MERGE_VIDOE_STREM =BASEURL + "v2/lives/merge_video_stream";
    //女主播房间开启直播--不推流
    public static String START_LIVE =BASEURL + "v2/lives/start_live_new";
    //直播结束
    public static String STOP_LIVE =BASEURL + "v2/lives/live_stop";
    //点击连麦--男主播调用--向女主播发peer
    public static String STRAW =BASEURL + "v2/lives/straw";
    //研讨会按钮
    public static String LIVE_KICKING_USER =BASEURL + "v2/lives/live_kicking_user";
    //连麦用户状态更改
    public static String UPDATE_STRAW =BASEURL + "v2/lives/update_straw";

    //在线咨询服务详情以及服务费
    public static String SERVICE_DETAIL = BASEURL + "v2/Subscribes/serve_detail";
    //查看余额是否足够
    public static String SERVICE_MONEY = BASEURL + "v2/Subscribes/serve_money";
    //获取咨询请求列表
    public static String SUBSCRIBE_LIST = BASEURL + "v2/Subscribes/subscribeList";
    //添加问诊记录
    public static String ADD_SUBSCRIBE_INFO = BASEURL + "v2/Subscribes/addSubscribe";
    //拒绝请求接口
    public static String REFUSE = BASEURL + "v2/Subscribes/refuse";
    //同意请求接口
    public static String CONSENT = BASEURL + "v2/Subscribes/consent";

    //咨询订单列表
    public static String CONSULTION_ORDER_LIST = BASEURL + "v2/consultant/com_order_list";
    //咨询订单详情
    public static String CONSULTION_ORDER_DETAIL = BASEURL + "v2/consultant/com_order_detail";
    //咨询完成
    public static String CONSULTION_FINISH = BASEURL + "v2/consultant/com_finish";
    //确认支付
    public static String CONSULTION_AFFIRM_PAY = BASEURL + "v2/consultant/com_affirm_pay";
    //订单支付
    public static String CONSULTION_ORDER_PAY = BASEURL + "v2/consultant/order_pay";
    //咨询支付
    public static String CONSULTION_COM_PAY = BASEURL + "v2/consultant/com_pay";
    //开通咨询
    public static String CONSULTION_COM_START = BASEURL + "v2/consultant/com_start";
    //停诊咨询
    public static String CONSULTION_COM_STOP = BASEURL + "v2/consultant/com_stop";
    //是否存在更改的咨询订单oto_modify
    public static String CONSULTION_IS_ORDER = BASEURL + "v2/consultant/is_com_order";


    //我的收藏
    public static String FAV_LIST = BASEURL + "v2/user_fav/fav_list";
    //收藏或者取消
    public static String CHANGE_FAV = BASEURL + "v2/user_fav/change_fav";

    //积分明细
    public static String INTEGRAL_DEAL = BASEURL + "v2/user/deal";

    //积分明细、
    public static String INTEGRAL_LIST = BASEURL + "v2/user/score_list";

    //积分充值记录、
    public static String INTEGRAL_CZ_LIST = BASEURL + "v2/user/score_cz_list";

    //积分兑换
    public static String INTEGRAL_ORDER = BASEURL + "v2/user/score_order";

    //注册完善资料
    public static String USER_ZX = BASEURL + "v2/user/user_zx";

    //赚积分抽奖
    public static String DURATION_DRAW = BASEURL + "exchange/duration_draw";

    //扫码查看患者资料
    public static String DOCTOR_CODE = BASEURL + "v2/user/doctor_code";

    public static String MONEY_ORDER = BASEURL + "v2/user/monery_order";

    //检测支付密码
    public static String CHECK_PASSWORD = BASEURL + "v2/user/detection_password";
    //扫码获取信息
    public static String DOCTOR_INFO_CODE = BASEURL + "v2/user/doctor_info_code";

    //启动APP首页主题
    public static String HOME = BASEURL + "v2/task/home";
    //启动首页VIDEO
    public static String HOME_VIDEO_V3 = BASEURL + "v2/task/home_video";
    public static String TODAY_TASK = BASEURL + "v2/task/index";

    //个人信息
    public static String DOCTOR_INFO = BASEURL + "patient/get_doctor_info";

    /**
     * 加上图片的头部网址
     */
    public static String createPhotoUrl(String url) {
        // StringUtils.isEmpty decides the empty case. When it reports the input empty, the method
        // returns "" rather than the bare host, so an image with no path never resolves to
        // BASEURL_PHOTO alone.
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http")) {
            return url;
        }
        return BASEURL_PHOTO + url;
    }
}
