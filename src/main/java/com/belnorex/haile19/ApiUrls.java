/*
 * Holds the server endpoint addresses as string constants and builds the two parameter maps sent
 * with requests. Each constant is a fixed path appended to one shared base. getUserParams gathers
 * the logged-in user's identity together with app and channel fields. getDeviceParams gathers
 * hardware, OS, location and channel fields and carries no user data. Both maps are new on every
 * call and read live global state from AppGlobals, MCApplication and SystemUtil when called, while
 * the URL constants are fixed once. The maps share the keys os, version and channel, filled from
 * the same sources, so merging one into the other leaves those values as they were.
 */
package com.belnorex.haile19;

import com.belnorex.haile19.enums.OsEnum;
import com.belnorex.haile19.util.StringUtil;
import com.belnorex.haile19.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract only as a holder of static members; every member here is static, so no instance is ever
 * needed to use it.
 */
public abstract class ApiUrls {
    /**
     * Read once, when the class is first initialized, so every URL constant below is built from
     * the value AppGlobals.token has at that moment, and changing it afterwards leaves the
     * constants as they are. If it is null then, string concatenation makes each constant begin
     * with the text null. Several constants resolve to the same path, for example followingListUrl
     * and followListUrl, photoDeleteUrl and userPhotoDeleteUrl, giftSend2UserUrl and
     * giftSendToUserUrl, and userUpdateUrl and userModifyUrl.
     */
    private static final String baseUrl = AppGlobals.token;

    /** 获取验证码 */
    public final static String codeGetUrl = baseUrl + "/api/code/get";

    /** 验证验证码 */
    public final static String codeValidUrl = baseUrl + "/api/code/valid";

    /** 注册 */
    public final static String registerUrl = baseUrl + "/api/encrypt/register";

    /** 登录 */
    public final static String loginUrl = baseUrl + "/api/encrypt/login";

    /** 自动登录*/
    public final static String autoLoginUrl =baseUrl + "/api/user/autoLogin";


    /** 修改密码或设置密码 */
    public final static String passwdUpdateUrl = baseUrl + "/api/encrypt/user/passwd/update";

    /** 获取用户信息 */
    public final static String userInfoUrl = baseUrl + "/api/user/info";

    /** 获取我的用户信息 */
    public final static String userIndexUrl = baseUrl + "/api/user/index";

    /** 修改用户信息 */
    public final static String userUpdateUrl = baseUrl + "/api/user/update";


    /** 添加相册 */
    public final static String photoAddUrl = baseUrl + "/api/user/photo/add";

    /** 删除相册 */
    public final static String photoDeleteUrl = baseUrl + "/api/user/photo/delete";

    /** 相册 */
    public final static String photoUrl = baseUrl + "/api/user/photo";

    /** 获取关注列表 */
    public final static String followingListUrl = baseUrl + "/api/user/follow/list";

    /** 添加关注和取消关注 */
    public final static String followOperateUrl = baseUrl + "/api/user/follow/operate";

    /** 黑名单操作 */
    public final static String blackOperateUrl = baseUrl + "/api/user/black/operate";

    /** 获取好友列表 */
    public final static String friendListUrl = baseUrl + "/api/user/friend/list";

    /** 退出登录 */
    public final static String logoutUrl = baseUrl + "/api/user/logout";

    /** 关注列表 */
    public final static String followListUrl = baseUrl + "/api/user/follow/list";

    /** 黑名单列表 */
    public final static String blackListUrl = baseUrl + "/api/user/black/list";

    /** 举报 */
    public final static String reportUrl = baseUrl + "/api/user/report";

    /** 意见反馈 */
    public final static String suggestionUrl = baseUrl + "/api/user/suggestion";

    /** 排行榜标签列表 */
    public final static String rankTabListUrl = baseUrl + "/api/rank/tab/list";

    /** 附近用户列表 */
    public final static String nearUserListUrl = baseUrl + "/api/near/user/list";

    /** 每日签到任务 */
    public final static String dailySignUrl = baseUrl + "/api/task/daily/sign";

    /** 每日签到任务状态 */
    public final static String dailySignGetUrl = baseUrl + "/api/task/daily/sign/get";

    /** 领取任务奖励 */
    public final static String taskReceiveUrl = baseUrl + "/api/task/task/receive";

    /** 每日任务列表 */
    public final static String dailyListUrl = baseUrl + "/api/task/daily/list";

    /** 一次性任务列表 */
    public final static String oneTaskListUrl = baseUrl + "/api/task/one/list";

    /** 任务回调 */
    public final static String taskCallbackUrl = baseUrl + "/api/task/task/callback";

    /** 心跳 */
    public final static String heartBeatUrl = baseUrl + "/api/boot/online/heartBeat";

    /** 创建群 */
    public final static String groupCreateUrl = baseUrl + "/api/group/create";

    /** 加群 */
    public final static String groupJoinUrl = baseUrl + "/api/group/join";

    /** 首页群列表 */
    public final static String groupHomeListUrl = baseUrl + "/api/group/home/list";

    /** 关注群 */
    public final static String groupFollowListUrl = baseUrl + "/api/group/follow/list";

    /** 群成员列表 */
    public final static String groupMemberListUrl = baseUrl + "/api/group/member/list";

    /** 退出群 */
    public final static String groupLogoutUrl = baseUrl + "/api/group/logout";

    /** 上麦 */
    public final static String seatOnUrl = baseUrl + "/api/group/seat/on";

    /** 下麦 */
    public final static String seatUnderUrl = baseUrl + "/api/group/seat/under";

    /** 抱人下麦 */
    public final static String seatKickUrl = baseUrl + "/api/group/seat/kick";

    /** 锁麦/解锁麦位 */
    public final static String seatHoldUrl = baseUrl + "/api/group/seat/hold";

    /** 麦位状态修改 */
    public final static String seatStateUpdateUrl = baseUrl + "/api/group/seat/state/update";

    /** 麦位声音修改 */
    public final static String seatSoundUpdateUrl = baseUrl + "/api/group/seat/sound/update";

    /** 踢出房间 */
    public final static String groupMemberKickUrl = baseUrl + "/api/group/member/kick";

    /** 修改群资料 */
    public final static String groupUpdateUrl = baseUrl + "/api/group/update";

    /** 麦位列表 */
    public final static String seatListUrl = baseUrl + "/api/group/seat/list";

    /** 举报群 */
    public final static String groupReportUrl = baseUrl + "/api/group/report";

    /** 群邀请 */
    public final static String groupInviteUrl = baseUrl + "/api/group/invite";

    /** 搜索群 */
    public final static String groupSearchUrl = baseUrl + "/api/group/search";

    /** 使用表情 */
    public final static String faceUseUrl = baseUrl + "/api/group/face/use";

    /** 使用多人道具 */
    public final static String multiPropUseUrl = baseUrl + "/api/group/multi/prop/use";

    /** 送花 */
    public final static String flowerSendUrl = baseUrl + "/api/encrypt/flower/send";

    /** 修改群管理员 */
    public final static String groupAdminUpdateUrl = baseUrl + "/api/group/admin/update";

    /** 贡献日排行 */
    public final static String contributionsDayUrl = baseUrl + "/api/rank/contributions/queryDay";
    /** 贡献总排行 */
    public final static String contributionsAllUrl = baseUrl + "/api/rank/contributions/queryAll";

    /** 使用道具 */
    public final static String groupPropUseUrl = baseUrl + "/api/group/prop/use";

    /** 使用房间氛围 */
    public final static String atmosphereUseUrl = baseUrl + "/api/group/atmosphere/use";

    /** 送花排行 */
    public final static String sendFlowerUrl = baseUrl + "/api/rank/send/flower";

    /** 魅力排行 */
    public final static String charmQueryUrl = baseUrl + "/api/rank/charm/query";

    /** 财富排行 */
    public final static String wealthQueryUrl = baseUrl + "/api/rank/wealth/query";

    /** 匹配用户 */
    public final static String randomMatchUrl = baseUrl + "/api/chat/randomMatch";

    /** 切换模式 */
    public final static String modeUpdateUrl = baseUrl + "/api/user/modeUpdate";

    /** 随机匹配初始化 */
    public final static String initRandomMatchUrl = baseUrl + "/api/chat/initRandomMatch";

    /** 获取配置文件 */
    public final static String bootConfigUrl = baseUrl + "/api/boot/config";

    /** 图片上传 */
    public final static String imageUploadUrl = baseUrl + "/api/media/image/upload";

    /** 视频上传 */
    public final static String videoUploadUrl = baseUrl + "/api/media/video/upload";

    /** 标签列表 */
    public final static String groupTagListUrl = baseUrl + "/api/group/tag/list";

    /** 聊天权限 */
    public final static String chatPermissUrl = baseUrl + "/api/chat/permiss";

    /** 离线消息查询 */
    public final static String offLineNoticeQueryUrl = baseUrl + "/api/user/offLineNotice/query";

    /** 保存离线消息 */
    public final static String offLineNoticeSaveUrl = baseUrl + "/api/user/offLineNotice/save";

    /** 查询设置 */
    public final static String settingQueryUrl = baseUrl + "/api/setting/query";

    /** 保存设置 */
    public final static String settingSaveUrl = baseUrl + "/api/setting/save";

    /** 查询推荐主播*/
    public final static String recommendMasterUrl = baseUrl + "/api/chat/queryRecommendMaster";

    /** 接听来电*/
    public final static String receiveCallUrl = baseUrl + "/api/chat/receiveCall";

    /** 评价保存*/
    public final static String appraisalSaveUrl = baseUrl + "/api/user/appraisal/save";

    /** 查询聊天记录*/
    public final static String chatLogsUrl = baseUrl + "/api/chat/logs";

    /** 聊天消息标记*/
    public final static String messageTagUrl = baseUrl + "/api/chat/messageTag";

    /** 聊天扣费*/
    public final static String chatChargeUrl = baseUrl + "/api/chat/charge";

    /** 用户等级*/
    public final static String userLevelUrl =baseUrl + "/api/user/level";

    /**vip列表查询 */
    public final static String vipItemListUrl =baseUrl + "/api/vip/item/list";
    /**VIP领取金币*/
    public final static String vipReceiveGoldUrl =baseUrl + "/api/vipReceiveGold";

    // VIP中心
    public final static String vipCenterUrl =baseUrl + "/api/user/vipCenter";

    // 发送魔法表情
    public final static String faceImgUrl =baseUrl + "/api/chat/faceImg";

    // 删除相册
    public final static String userPhotoDeleteUrl =baseUrl + "/api/user/photo/delete";

    // 读取消息
    public final static String readMsgUrl =baseUrl + "/api/chat/readMsg";

    // 积分记录
    public final static String pointRecordUrl =baseUrl + "/api/user/pointRecord";

    // 获取充值项列表
    public final static String chargeItemListUrl =baseUrl + "/api/charge/item/list";

    // 购买充值项
    public final static String chargeItemBuyUrl =baseUrl + "/api/user/charge/item/buy";

    // 查看用户余额
    public final static String balanceGetUrl =baseUrl + "/api/user/balance/get";

    // 获取礼物列表
    public final static String giftListUrl=baseUrl+"/api/gift/list";

    // 送礼物
    public final static String giftSendUrl=baseUrl+"/api/gift/send";

    // 获取表情配置
    public final static String faceConfigUrl=baseUrl+"/api/face/config";

    // 热门动态列表
    public final static String hotDynamicListUrl = baseUrl + "/api/dynamic/hotDynamicList";

    // 全部动态列表
    public final static String allDynamicsUrl = baseUrl + "/api/dynamic/allDynamics";

    // 好友动态列表
    public final static String friendsDynamicsUrl = baseUrl + "/api/dynamic/friendsDynamics";

    // 发布动态
    public final static String dynamicAddUrl = baseUrl + "/api/dynamic/add";

    // 点赞
    public final static String dynamicAddLikesUrl = baseUrl + "/api/dynamic/addLikes";

    // 动态状态更新
    public final static String dynamicUpdateStateUrl = baseUrl + "/api/dynamic/updateState";

    // 动态详情
    public final static String dynamicDetailUrl = baseUrl + "/api/dynamic/detail";

    // 评论
    public final static String commentAddUrl = baseUrl + "/api/comment/add";

    // 查看评论
    public final static String commentSelectUrl = baseUrl + "/api/comment/select";

    // 消息
    public final static String dynamicMessageListUrl = baseUrl + "/api/dynamic/message/list";

    // 通过用户id获取动态列表
    public final static String userDynamicListUrl = baseUrl + "/api/dynamic/getUserDynamicListByUserId";

    // 分片上传媒体
    public final static String mediaMultipartUrl = baseUrl + "/api/media/multipart";

    // 守护者
    public final static String defendersUrl = baseUrl + "/api/user/defenders";

    // 给用户送礼物
    public final static String giftSend2UserUrl = baseUrl + "/api/gift/send2User";

    // 推荐主播
    public final static String chatRecommendUrl = baseUrl + "/api/chat/recommend";

    // 关注的主播
    public final static String recommendFollowListUrl = baseUrl + "/api/recommend/followList";

    // banner 列表
    public final static String bannerListUrl = baseUrl + "/api/boot/bannerList";

    // 获取标签
    public final static String myTagUrl = baseUrl + "/api/user/myTag";

    // 撥打電話
    public final static String callMasterUrl = baseUrl + "/api/chat/callMaster";

    // 掛斷電話
    public final static String hangUpUrl = baseUrl + "/api/chat/hangUp";

    // 接通電話
    public final static String acceptUrl = baseUrl + "/api/chat/accept";

    // 心跳
	public final static String heartUrl = baseUrl + "/api/chat/heart";

    // 送礼物
    public final static String giftSendToUserUrl = baseUrl + "/api/gift/send2User";

    // 未接通
    public final static String notConnectUrl = baseUrl + "/api/chat/notConnect";

    // 安全視頻
    public final static String securityVideoUrl = baseUrl + "/api/chat/sendSecurityVideo";

    // 个人中心-编辑资料，修改个人信息或者意向
    public final static String userModifyUrl = baseUrl + "/api/user/update";

    // 媒体上传
    public final static String encryptMediaUploadUrl = baseUrl + "/api/encrypt/media/upload";

    /** 批量关注 **/
    public final static String batchFollowUrl =baseUrl + "/api/user/follow/batchFollow";

    // 渠道配置
    public final static String channelContentSwitchUrl = baseUrl + "/api/boot/channelContentSwitch";

    /**
     * 通用参数
     *
     * @return 用户及应用参数
     */
    public static Map<String, String> getUserParams() {
        // A fresh map on every call, so a caller may add request-specific entries to it without
        // affecting any other request.
        Map<String, String> params = new HashMap<String, String>();

        // With no current user the map holds only os, version, packId and, when present, channel;
        // for example a logged-out call with a channel set gives four entries.
        if (AppGlobals.getCurrentUser() != null) {
            // userId is added for any logged-in user, whether or not the token or syncVersion
            // checks below add their entries.
            params.put("userId", String.valueOf(AppGlobals.getCurrentUser().getUserId()));
            String token = AppGlobals.getCurrentUser().getToken();
            // A blank token is left out of the map instead of being sent as an empty value.
            if (StringUtil.isNotBlank(token)) {
                params.put("token", token);
            }
            // Same rule as the token: syncVersion appears only when it has non-blank text.
            if(StringUtil.isNotBlank(AppGlobals.getCurrentUser().getSyncVersion())){
                params.put("syncVersion",AppGlobals.getCurrentUser().getSyncVersion());
            }
        }
        // os is the Android type number from OsEnum turned into text, the same value
        // getDeviceParams puts under os.
        params.put("os", String.valueOf(OsEnum.ANDROID.getType()));
        // version is AppGlobals.defaultPage converted with String.valueOf, matching the version
        // entry in getDeviceParams.
        params.put("version", String.valueOf(AppGlobals.defaultPage));
        // packId has no blank check, so whatever AppGlobals.appCode holds, null included, goes
        // into the map; HashMap accepts null values.
        params.put("packId", AppGlobals.appCode);
        // The channel id is read from the application's metadata through SystemUtil on each call,
        // and the channel key is skipped when that id is blank.
        String channelId=SystemUtil.getAppMetaData(MCApplication.getInstance());
        if(StringUtil.isNotBlank(channelId)){
            params.put("channel",channelId);
        }
        // The returned map is mutable and belongs to the caller.
        return params;
    }

    /**
     * Builds the device and location fields for a request without reading any user state, so it
     * yields the same keys whether or not anyone is logged in, apart from channel.
     */
    public static Map<String, String> getDeviceParams() {
        Map<String, String> params = new HashMap<>();
        // udid and mac are fetched through SystemUtil each time the map is built, with the
        // application instance passed as context.
        params.put("udid", SystemUtil.getUDID(MCApplication.getInstance()));
        params.put("mac", SystemUtil.getMacAddress(MCApplication.getInstance()));
        // Built with + "" here but with String.valueOf in getUserParams; for this int-to-text
        // conversion both give the same text.
        params.put("os", OsEnum.ANDROID.getType() + "");
        String channelId=SystemUtil.getAppMetaData(MCApplication.getInstance());
        // channel is added only when the metadata value is not blank, so the map may lack that
        // key.
        if(!StringUtil.isBlank(channelId)){
            params.put("channel",channelId);
        }
        // device and osVersion are whatever SystemUtil reports for the handset and its system
        // version.
        params.put("device", SystemUtil.getDevice());
        params.put("osVersion", SystemUtil.getOSVersion());
        // The coordinates are MCApplication.posX and posY as they stand when this runs, each
        // turned into text by + "": posX is sent as lon and posY as lat.
        params.put("lon", MCApplication.posX +"");
        params.put("lat", MCApplication.posY+"");
        // Same source as version in getUserParams, so the two maps agree on it.
        params.put("version", AppGlobals.defaultPage+"");
        return params;
    }
}
