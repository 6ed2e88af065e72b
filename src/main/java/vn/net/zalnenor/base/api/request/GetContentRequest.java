/*
 * Holds the app id and category id that GetContentClient sends as the appid and cateId form
 * fields; both stay 0 until set.
 */
package vn.net.zalnenor.base.api.request;

public class GetContentRequest {

    private int appId;

    private int cateId;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    @Override
    public String toString() {
        return "GetContentSender{" +
                "appid=" + appId +
                ", cateId=" + cateId +
                '}';
    }
}
