/*
 * Shows one or more images full screen in a swipeable pager and lets the user save the current
 * image to the device gallery. initViews reads the intent extras and picks one of two adapters.
 * ImagePagerAdapter loads each entry of the "imageuri" list through Glide, while
 * ResourceImagePagerAdapter shows the single drawable resource given by "id" when "isApp" is set.
 * onPageSelected keeps currentPosition and the optional "n / total" indicator in step with the
 * pager, and the save button reads currentPosition to choose what to store. Tapping any photo
 * closes the activity.
 */
package com.dalsalor.compat_component.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.compat_component.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewBigImageActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,PhotoViewAttacher.OnPhotoTapListener{

    private TextView saveButton;
    com.dalsalor.buff.app.view.ViewPager viewPager;
    ImagePagerAdapter imageAdapter;

    /**
     * Page shown first, read from the "code" extra.
     */
    int startPosition;
    private int currentPosition;
    int selectType;//为 2 的时候有页标
    private boolean isLocal;
    TextView pageIndicator;

    /**
     * Image addresses from the "imageuri" extra. Only the URI branch and its adapter read this
     * list.
     */
    List<String> imageUris;

    /**
     * True when the single image is the resource in imageResId rather than a URI list.
     */
    private boolean isAppImage;
    private int imageResId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_big_image);
        initViews();
    }

    /**
     * Writes bmp as a JPEG at quality 80 into a Buff folder on external storage, names it by the
     * current time in milliseconds, and then registers the file with MediaStore. It returns false
     * only when writing the file fails. A FileNotFoundException from the MediaStore step is logged
     * and true is still returned.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "/Buff");
        // mkdir creates only this one folder, so the external storage root must already exist.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The inner finally closes the stream even if compress or flush throws, and any
            // IOException still reaches the outer catch.
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // 其次把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Blocks on future.get until Glide has fetched the image and then returns the file's path. It
     * returns null if the wait is interrupted or the download fails. Because it blocks, the save
     * button calls it from a separate thread.
     */
    private String downloadImage(String url) {
        FutureTarget<File> future = Glide.with(this).load(url).downloadOnly(500, 500);
        String path = null;
        try {
            File file = future.get();
            path = file.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return path;
    }

    private void initViews() {
        pageIndicator = (TextView)findViewById(R.id.very_image_viewpager_text);
        saveButton = (TextView) findViewById(R.id.tv_save_big_image);
        viewPager = (com.dalsalor.buff.app.view.ViewPager)findViewById(R.id.very_image_viewpager);
        viewPager.setCanScroll(true);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(ViewBigImageActivity.this,"\u5f00\u59cb\u4e0b\u8f7d\u56fe\u7247",Toast.LENGTH_SHORT).show();
                // Resource images are decoded right away on the UI thread. A null decode or a
                // failed save shows only the first toast.
                if (isAppImage) {
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), imageResId);
                    if (bmp != null && saveBitmapToGallery(ViewBigImageActivity.this,bmp)) {
                        Toast.makeText(ViewBigImageActivity.this,"\u4fdd\u5b58\u6210\u529f",Toast.LENGTH_SHORT).show();
                    }
                } else {
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    // downloadImage blocks, so it runs on a new thread, which reads
                    // currentPosition when it starts. Decoding and saving are posted back with
                    // runOnUiThread.
                    Thread newThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String path = downloadImage(imageUris.get(currentPosition));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (path != null) {
                                        Bitmap bmp = BitmapFactory.decodeFile(path, options);
                                        if (bmp != null && saveBitmapToGallery(ViewBigImageActivity.this,bmp)) {
                                            Toast.makeText(ViewBigImageActivity.this,"\u4fdd\u5b58\u6210\u529f",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                        }
                    });

                    newThread.start();
                }

            }
        });
        // The extras are read after the click listener is set, but the listener uses them only on
        // a later click.
        Bundle bundle = getIntent().getExtras();
        startPosition = bundle.getInt("code");
        selectType = bundle.getInt("selet");
        isLocal = bundle.getBoolean("isLocal",false);
        imageUris = bundle.getStringArrayList("imageuri");
        isAppImage = bundle.getBoolean("isApp",false);
        imageResId = bundle.getInt("id",0);

        if (isAppImage) {
            ResourceImagePagerAdapter resourceAdapter = new ResourceImagePagerAdapter();
            viewPager.setAdapter(resourceAdapter);
            viewPager.setEnabled(false);

        }else {
            imageAdapter = new ImagePagerAdapter();
            viewPager.setAdapter(imageAdapter);
            // setCurrentItem runs before the change listener is attached, so onPageSelected does
            // not fire for it and currentPosition is set by hand.
            viewPager.setCurrentItem(startPosition);
            currentPosition = startPosition;
            viewPager.setOnPageChangeListener(this);
            viewPager.setEnabled(false);

            if (selectType == 2){
                // For a startPosition of 2 with 5 images, this shows "3 / 5".
                pageIndicator.setText((startPosition+1+" / "+imageUris.size()));
            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (selectType == 2){
            // Pages are zero-based, so position 0 of 4 shows "1 / 4".
            pageIndicator.setText((position+1+" / "+imageUris.size()));
        }
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 图片翻页adapter
     */
    class ImagePagerAdapter extends PagerAdapter {

        LayoutInflater layoutInflater;

        public ImagePagerAdapter() {
            layoutInflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            if (imageUris == null || imageUris.size() == 0)
                return 0;
            return imageUris.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup view, int position) {

            View imageLayout = layoutInflater.inflate(R.layout.viewpager_very_image, view, false);
            final PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar loading = (ProgressBar) imageLayout.findViewById(R.id.loading);

            String url = (String) getItem(position);

            if(isLocal){
                url = "file://"+url;
                saveButton.setVisibility(View.GONE);
            }

            loading.setVisibility(View.VISIBLE);
            loading.setClickable(false);

            // Both listener callbacks return false, so Glide still puts the image or its error
            // into imageView. The callbacks only hide the spinner, and a failure also shows a
            // toast.
            Glide.with(ViewBigImageActivity.this)
                    .load(url)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Toast.makeText(getApplicationContext(),"\u8d44\u6e90\u52a0\u8f7d\u5f02\u5e38",Toast.LENGTH_SHORT).show();
                            loading.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return handleResourceReady(resource, model, target, dataSource, isFirstResource);
                        }

                        public boolean handleResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loading.setVisibility(View.GONE);

                            imageView.getHeight();
                            getWindowManager().getDefaultDisplay().getHeight();
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            return false;
                        }

                    }).into(imageView);
            imageView.setOnPhotoTapListener(ViewBigImageActivity.this);
            // The page view itself is returned as the key object, which is why isViewFromObject
            // compares view and object directly.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }


        Object getItem(int position) {
            // There is no bounds check: position comes from the pager and stays below getCount.
            return imageUris.get(position);
        }
    }

    @Override
    public void onPhotoTap(View view, float v, float v1) {
        finish();
    }

    /**
     * A single page that shows the drawable from imageResId, used when isAppImage is set.
     */
    class ResourceImagePagerAdapter extends PagerAdapter {

        ResourceImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageLayout = getLayoutInflater().inflate(R.layout.viewpager_very_image, view, false);
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

            // A resource needs no loading, so the spinner is hidden at once.
            spinner.setVisibility(View.GONE);

            // An id of 0 leaves the PhotoView empty.
            if (imageResId != 0) {
                imageView.setImageResource(imageResId);
            }

            imageView.setOnPhotoTapListener(ViewBigImageActivity.this);
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}
