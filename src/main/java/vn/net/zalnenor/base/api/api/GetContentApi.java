/*
 * Declares one form-encoded POST to /GetItemByCateId that sends appid and cateId; Retrofit decodes
 * the reply into a list of AppItem and passes it to the callback.
 */
package vn.net.zalnenor.base.api.api;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import vn.net.zalnenor.base.api.model.AppItem;

public interface GetContentApi {
    @FormUrlEncoded
    @POST("/GetItemByCateId")
    void getApps(
            @Field("appid") int appId, @Field("cateId") int cateId,
            Callback<List<AppItem>> callback);
}
