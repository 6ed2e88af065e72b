/*
 * Builds a bare ListView as the whole content and sends one feed request for the fixed app and
 * category ids. It fills the list from the reply. The callback arrives after onCreate returns, so
 * the list is empty until then; on failure it stays empty and only a log line is written.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import vn.net.zalnenor.base.api.client.GetContentClient;
import vn.net.zalnenor.base.api.model.AppItem;
import vn.net.zalnenor.base.api.request.GetContentRequest;
import vn.net.zalnenor.base.utility.DebugLog;

/**
 * Tab screen that lists the apps of the feed's category for this app.
 */
public class MoreActivity extends BaseActivity {

    /**
     * This app's ids in the feed.
     */
    static final int FEED_APP_ID = 1;
    static final int FEED_CATEGORY_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the anonymous callback can still reach it after onCreate returns.
        final ListView listView = new ListView(this);
        setContentView(listView);

        GetContentRequest request = new GetContentRequest();
        request.setAppId(FEED_APP_ID);
        request.setCateId(FEED_CATEGORY_ID);
        new GetContentClient(request, new Callback<List<AppItem>>() {
            @Override
            public void success(List<AppItem> apps, Response response) {
                // Each row shows the item's toString, which is its name.
                listView.setAdapter(new ArrayAdapter<AppItem>(MoreActivity.this, android.R.layout.simple_list_item_1, apps));
            }

            @Override
            public void failure(RetrofitError error) {
                DebugLog.log(error);
            }
        }).init();
    }
}
