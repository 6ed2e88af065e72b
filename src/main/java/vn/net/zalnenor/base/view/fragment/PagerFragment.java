/*
 * Renders one page from a PageInfo. The layout holds both an ImageView and a VideoView, and
 * showPage shows exactly one of them. An image page loads a PNG from assets through the shared
 * ImageLoader, and the video page plays a raw resource that loops. setPageInfo lets the host swap
 * the page's data later; it redraws at once if the view already exists, and otherwise onCreateView
 * draws it.
 */
package vn.net.zalnenor.base.view.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.mobile510.android.app30daycrunch.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import vn.net.zalnenor.base.activity.ExcercisesDetailActivity.PageInfo;

/**
 * One page of the paged exercise screen: an image page for each page number up to the image
 * count, and the exercise's looping video on the page after them.
 */
public class PagerFragment extends Fragment {

    private PageInfo pageInfo;
    /**
     * The pager position given at creation, kept apart from pageInfo so it stays the same when the
     * data is replaced.
     */
    private int position;

    public static PagerFragment newInstance(PageInfo pageInfo, int position) {
        PagerFragment fragment = new PagerFragment();
        fragment.pageInfo = pageInfo;
        fragment.position = position;
        return fragment;
    }

    public int getPosition() {
        return position;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
        if (getView() != null) {
            showPage(getView());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_pager_page, container, false);
        showPage(view);
        return view;
    }

    private void showPage(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.imgPage);
        VideoView videoView = (VideoView) view.findViewById(R.id.videoPage);
        // Page numbers at or below imageCount are images. With an imageCount of 3, pages 1 to 3
        // are images and page 4 is the video.
        boolean imagePage = pageInfo.pageNumber <= pageInfo.imageCount;
        imageView.setVisibility(imagePage ? View.VISIBLE : View.GONE);
        videoView.setVisibility(imagePage ? View.GONE : View.VISIBLE);
        if (imagePage) {
            // The file name is imageName followed directly by the page number; for example, abc
            // and 2 give Excercises/abc2.png.
            ImageLoader.getInstance().displayImage(String.format("assets://Excercises/%s%s.png", pageInfo.imageName, pageInfo.pageNumber), imageView);
        } else {
            // The raw resource is named by imageName with any .mp4 removed, because resources are
            // referenced without an extension.
            videoView.setVideoURI(Uri.parse(String.format("android.resource://%s/raw/%s", getActivity().getPackageName(), pageInfo.imageName.replace(".mp4", ""))));
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setLooping(true);
                }
            });
            videoView.start();
        }
    }
}
