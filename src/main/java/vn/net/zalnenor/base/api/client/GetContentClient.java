/*
 * Sends one item request. The constructor only stores the request and the callback; init() builds
 * the adapter through super.init() and then starts the asynchronous getApps call with the
 * request's two ids.
 */
package vn.net.zalnenor.base.api.client;

import java.util.List;

import retrofit.Callback;

import vn.net.zalnenor.base.api.api.GetContentApi;
import vn.net.zalnenor.base.api.model.AppItem;
import vn.net.zalnenor.base.api.request.GetContentRequest;

public class GetContentClient extends BaseApiClient {

    private Callback<List<AppItem>> callback;
    GetContentRequest request;

    public GetContentClient(GetContentRequest request, Callback<List<AppItem>> callback) {
        super();
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void init() {
        super.init();
        restAdapter.create(GetContentApi.class).getApps(this.request.getAppId(), this.request.getCateId(), this.callback);
    }
}
