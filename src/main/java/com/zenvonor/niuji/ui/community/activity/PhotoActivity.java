/*
 * Shows a swipeable full-screen gallery of the images passed in the launching Intent, with one
 * PhotoView page per image, and any tap on a photo closes the screen. initIntent builds the page
 * list from the extras, gives it to a ZViewPagerAdapter and jumps to the requested start index. A
 * page listener keeps the "n/total" counter and currentPosition in step with the selected page. In
 * a non-zero watch type a single bitmap extra is shown instead of the paths; with no paths, one
 * empty page is shown and the counter is hidden.
 */
package com.zenvonor.niuji.ui.community.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.databinding.AcPhotoBinding;
import com.zenvonor.niuji.ui.adapter.base.ZViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看图片Activity
 */

public class PhotoActivity extends BaseActivity<AcPhotoBinding> {
    public static final String EXTRA_IMAGE_PATH_LIST = "image_path_list";
    public static final String EXTRA_CURRENT_POSITION = "current_position";
    public static final String EXTRA_WATCH_TYPE = "photo_wathc_type";
    //接收bitmap数据
    public static final String EXTRA_BITMAP = "photo_bitmap";
    /**
     * Reused for each page as it is built, so after initIntent it holds only the last page
     * created.
     */
    private PhotoView photoView;
    /**
     * Pages in display order; list index equals pager position, which onPageSelected relies on.
     */
    private List<View> photoViews = new ArrayList<>();
    private ZViewPagerAdapter pagerAdapter;

    /**
     * Starts as the requested index from the Intent and then follows the last selected page.
     */
    private int currentPosition;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_photo;
    }

    @Override
    public void initIntent(Bundle savedInstanceState) {

        //接收 需要展示的URI数据
        ArrayList<String> imagePathList = getIntent().getStringArrayListExtra(EXTRA_IMAGE_PATH_LIST);

        // Defaults to the first page when the extra is absent.
        currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);

        // Bitmap mode is reached only when the path list is also non-empty; otherwise the
        // blank-page branch runs.
        if (imagePathList != null && imagePathList.size() > 0) {
            // Watch type 0 or absent means path-list mode; any other value means a single bitmap
            // page.
            if(getIntent().getIntExtra(EXTRA_WATCH_TYPE,0)==0){
                getBinding().tvTipNumber.setText("1/" + imagePathList.size());
                for (String path : imagePathList) {
                    photoView = new PhotoView(this);
                    photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                        @Override
                        public void onPhotoTap(View view, float x, float y) {
                            onBackPressed();
                        }
                    });
                    if(path!=null && path.contains("http")){
                        Glide.with(this).load(path).into(photoView);
                    }else {
                        Uri imageUri = Uri.parse("file://" + path);
                        photoView.setImageURI(imageUri);
                    }
                    photoViews.add(photoView);
                }
            }else {
                photoView = new PhotoView(this);
                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        onBackPressed();
                    }
                });
                // Exactly one page in this mode, so the adapter holds a single view.
                photoView.setImageBitmap((Bitmap) getIntent().getParcelableExtra(EXTRA_BITMAP));
                photoViews.add(photoView);
            }
        } else {
            // A blank page keeps the pager non-empty and still closes the screen on tap.
            getBinding().tvTipNumber.setVisibility(View.INVISIBLE);
            photoView = new PhotoView(this);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    onBackPressed();
                }
            });
            photoViews.add(photoView);
        }
        pagerAdapter = new ZViewPagerAdapter(photoViews);
        getBinding().hackyViewPager.setAdapter(pagerAdapter);
        // Registered before setCurrentItem, so jumping to a non-zero start index also runs
        // onPageSelected and updates the counter.
        getBinding().hackyViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                getBinding().tvTipNumber.setText(position + 1 + "/" + photoViews.size());
                final PhotoView photoView = (PhotoView) photoViews.get(position);
                currentPosition = position;
                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        onBackPressed();
                    }
                });

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getBinding().hackyViewPager.setCurrentItem(currentPosition);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initView() {
    }
}
