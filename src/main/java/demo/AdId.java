/*
 * Static app and ad unit identifiers that the ad SDK start-up and the ad wrappers read when
 * creating ad objects.
 */
package demo;

public class AdId {
    public static String AppId = "YOUR_MI_APP_ID";
    public static String AppKey = "YOUR_MI_APP_KEY";

    public static String BannerId = "YOUR_BANNER_AD_ID";
    public static String InsertId = "YOUR_INSERT_AD_ID";
    public static String FullId = "YOUR_FULLSCREEN_AD_ID";
    public static String RewardId = "YOUR_REWARD_AD_ID";

}
