/*
 * Shows a grid of picture thumbnails, each with a delete button, plus an optional add tile, and
 * collects what the user picked. The adapter keeps one add-tile entry, mDefMedia, after the real
 * items, and getCount caps the list at the max count, so a full list hides the add tile. A tap
 * records its position and whether it hit the add tile; addOrReplaceMedia later uses both to
 * append a picture or replace the tapped one. Measuring sets a flag that stops the default adapter
 * from binding images until layout clears it.
 */
package com.lambda.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片单选或多选
 * <p>
 * select pic
 *
 */
public class GridPicView extends GridView {

    /**
     * Max number of tiles when the layout sets no maxCount.
     */
    private static final int DEFAULT_COUNT = 9;
    public int mClickIndex = 0;
    /**
     * Shared by every instance; while it is null, tiles show no picture.
     */
    private static ImageLoader sImageLoader;

    private BasePicAdapter mPicAdapter;

    private OnDeleteListener mOnDeleteListener;
    /**
     * 是否点击的是添加
     */
    private boolean mIsClickAddPic = true;
    /**
     * 显示是否能添加图片
     */
    private boolean mShowAdd;
    /**
     * 是否正在测量
     */
    private boolean mOnMeasure = false;

    public GridPicView(Context context) {
        this(context, null);
    }

    public GridPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads maxCount (default 9), the add icon and showAddIcon (default true) from the layout
     * attributes, then builds the default adapter with them.
     */
    public GridPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GridPicView);
        int maxCount = typedArray.getInt(R.styleable.GridPicView_maxCount, DEFAULT_COUNT);
        Drawable addIcon = typedArray.getDrawable(R.styleable.GridPicView_addIcon);
        mShowAdd = typedArray.getBoolean(R.styleable.GridPicView_showAddIcon, true);
        typedArray.recycle();
        mPicAdapter = new DefaultPicAdapter(maxCount, addIcon, mShowAdd);
        setAdapter(mPicAdapter);
    }

    private void addMedia(IMedia media) {
        if (media == null) {
            return;
        }
        mPicAdapter.addMedia(media);
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    private void replaceMedia(int index, IMedia media) {
        // Indexes below zero or at or past the adapter's max count are ignored.
        if (index < 0 || index >= mPicAdapter.getMaxCount()) {
            return;
        }
        mPicAdapter.replaceMedia(index, media);
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    /**
     * Relies on the state performItemClick recorded: a tap on the add tile appends, a tap on a
     * picture replaces it at that position. Before any tap it appends, because mIsClickAddPic
     * starts true.
     */
    public void addOrReplaceMedia(IMedia media) {
        if (mIsClickAddPic) {
            addMedia(media);
        } else {
            replaceMedia(mClickIndex, media);
        }
    }

    public int getClickIndex() {
        return mClickIndex;
    }

    public OnDeleteListener getOnDeleteListener() {
        return mOnDeleteListener;
    }

    public BasePicAdapter getPicAdapter() {
        return mPicAdapter;
    }

    /**
     * Returns null when nothing was added; otherwise only non-empty paths that do not start with
     * "http", so the result can be an empty list.
     */
    public List<File> getPicFiles() {
        List<IMedia> medias = mPicAdapter.getMedias();
        if (medias == null || medias.size() <= 0) {
            return null;
        }

        List<File> files = new ArrayList<>();
        try {
            for (int i = 0, size = medias.size(); i < size; i++) {
                IMedia media = medias.get(i);
                // 不是添加图片，同时内容不为空
                if (!media.isAddPic() && !TextUtils.isEmpty(media.getPath()) && !media.getPath().startsWith("http")) {
                    files.add(new File(media.getPath()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Like getPicFiles but keeps remote paths as well.
     */
    public List<String> getPicPath() {
        List<IMedia> medias = mPicAdapter.getMedias();
        if (medias == null || medias.size() <= 0) {
            return null;
        }
        List<String> paths = new ArrayList<>(medias.size());
        for (int i = 0, size = medias.size(); i < size; i++) {
            IMedia media = medias.get(i);
            // 不是添加图片，同时内容不为空
            if (!media.isAddPic() && !TextUtils.isEmpty(media.getPath())) {
                paths.add(media.getPath());
            }
        }
        return paths;
    }

    /**
     * 获取全部添加的图片
     */
    public List<? extends IMedia> getPics() {
        // The adapter returns a new list without the add tile, so changing it does not change the
        // grid.
        return mPicAdapter.getMedias();
    }

    public boolean isClickAddPic() {
        return mIsClickAddPic;
    }

    public boolean isOnMeasure() {
        return mOnMeasure;
    }

    public boolean isShowAdd() {
        return mShowAdd;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Clears the flag set in onMeasure, so views fetched from now on get their data bound.
        mOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mOnMeasure = true;
        // Replaces the parent's height limit with a very large AT_MOST bound so GridView measures
        // itself tall enough for all rows; shifting right by 2 keeps the size inside the bits a
        // MeasureSpec leaves for size.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // Records whether the add tile was tapped and where before the click listener runs, so the
        // listener can call addOrReplaceMedia.
        mIsClickAddPic = ((IMedia) getItemAtPosition(position)).isAddPic();
        mClickIndex = position;
        return super.performItemClick(view, position, id);
    }

    /**
     * Also stores the adapter, since adding, replacing and reading media all go through
     * mPicAdapter.
     */
    public void setAdapter(BasePicAdapter adapter) {
        mPicAdapter = adapter;
        super.setAdapter(adapter);
    }

    public void setClickAddPic(boolean clickAddPic) {
        mIsClickAddPic = clickAddPic;
    }

    public void setClickIndex(int clickIndex) {
        mClickIndex = clickIndex;
    }

    /**
     * Replaces every item; the add tile is appended when isShowAdd is true and the list does not
     * exceed the max count.
     */
    public void setMedias(List<? extends IMedia> paths, boolean isShowAdd) {
        mShowAdd = isShowAdd;
        mPicAdapter.setMedias(paths, isShowAdd);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    public void setOnMeasure(boolean onMeasure) {
        mOnMeasure = onMeasure;
    }

    /**
     * Changes only the field; the grid keeps showing the adapter given to setAdapter.
     */
    public void setPicAdapter(BasePicAdapter picAdapter) {
        mPicAdapter = picAdapter;
    }

    public void setShowAdd(boolean showAdd) {
        mShowAdd = showAdd;
    }

    /**
     * 设置URL集合，多张
     *
     * @param urls
     */
    public void setUrls(List<String> urls, boolean isShowAdd) {
        // Wraps each URL in a Media and keeps the flag for later setUrls calls; a null or empty
        // list leaves at most the add tile.
        mShowAdd = isShowAdd;
        if (urls != null && urls.size() > 0) {
            List<Media> medias = new ArrayList<>(urls.size());
            for (int i = 0; i < urls.size(); i++) { // 图片URL转换成Media实体数据
                medias.add(new Media(urls.get(i)));
            }
            setMedias(medias, isShowAdd);
        } else {
            setMedias(null, isShowAdd);
        }
    }

    /**
     * 设置URL集合，多张
     *
     * @param urls
     */
    public void setUrls(List<String> urls) {
        // Same as above but reuses the show-add setting already stored.
        if (urls != null && urls.size() > 0) {
            List<Media> medias = new ArrayList<>(urls.size());
            for (int i = 0; i < urls.size(); i++) { // 图片URL转换成Media实体数据
                medias.add(new Media(urls.get(i)));
            }
            setMedias(medias, mShowAdd);
        } else {
            setMedias(null, mShowAdd);
        }
    }

    public static class Media implements IMedia, Parcelable {
        private boolean isAddPic;
        private String path;

        public Media(String path) {
            this.path = path;
        }

        public Media(boolean isAddPic) {
            this.isAddPic = isAddPic;
        }

        public Media(Parcel in) {
            // Reads fields in the order writeToParcel writes them: a flag byte, then the path.
            isAddPic = in.readByte() != 0;
            path = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public boolean isAddPic() {
            return isAddPic;
        }

        /**
         * 设置是否是添加图片
         */
        public void setAddPic(boolean addPic) {
            isAddPic = addPic;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (isAddPic ? 1 : 0));
            dest.writeString(path);
        }

        public static final Creator<Media> CREATOR = new Creator<Media>() {
            @Override
            public Media createFromParcel(Parcel in) {
                return new Media(in);
            }

            @Override
            public Media[] newArray(int size) {
                return new Media[size];
            }
        };
    }

    public interface IMedia {
        String getPath();

        boolean isAddPic();
    }

    /**
     * 删除item接口
     */
    public interface OnDeleteListener {
        void onItemDelete(View view, IMedia media, int position);
    }

    public static class ViewHolder {
        public View ivDel;
        public ImageView ivThumbnail;
    }

    public class DefaultPicAdapter extends BasePicAdapter {

        public DefaultPicAdapter(int maxSize, Drawable drawable, boolean showAdd) {
            super(maxSize, drawable, showAdd);
        }

        /**
         * Takes the item before removing it, so the listener gets the removed item and the
         * position it had.
         */
        private void onDeleteClick(int position, View view, View v) {
            IMedia item = (IMedia) getItem(position);
            removeMedia(position);
            if (mOnDeleteListener != null) {
                mOnDeleteListener.onItemDelete(view, item, position);
            }
        }

        /**
         * The delete listener is set again on every bind so it uses the current position. The add
         * tile keeps the delete button's space but hides it; a picture shows it only while the
         * outer view's mShowAdd is true and removes it with GONE otherwise.
         */
        private void bind(final int position, final View convertView, Context context) {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.ivDel.setOnClickListener(v -> onDeleteClick(position, convertView, v));
            viewHolder.ivThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mMedias.get(position).isAddPic()) {
                viewHolder.ivThumbnail.setImageDrawable(mAddIcon);
                viewHolder.ivDel.setVisibility(View.INVISIBLE);
            } else {
                if (sImageLoader != null) {
                    sImageLoader.displayImage(context, mMedias.get(position).getPath(), viewHolder.ivThumbnail);
                }
                if (mShowAdd) {
                    viewHolder.ivDel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivDel.setVisibility(View.GONE);
                }
            }
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final Context context = parent.getContext();
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_pic, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.ivThumbnail = convertView.findViewById(R.id.iv_thumbnail);
                viewHolder.ivDel = convertView.findViewById(R.id.fl_del);
                convertView.setTag(viewHolder);
            }
            // 测量时不绑定数据
            if (parent instanceof GridPicView && ((GridPicView) parent).mOnMeasure) {
                return convertView;
            }
            bind(position, convertView, context);
            return convertView;
        }
    }

    public static abstract class BasePicAdapter extends BaseAdapter {
        public IMedia mDefMedia;
        public List<IMedia> mMedias;
        public Drawable mAddIcon;
        public int mMaxCount;
        public boolean mShow;

        public BasePicAdapter(int maxSize, Drawable drawable, boolean show) {
            mMaxCount = maxSize;
            mAddIcon = drawable;
            mShow = show;
            mMedias = new ArrayList<>();
            mDefMedia = new Media(true);
            // With show set, the list starts out holding only the add tile.
            if (mShow) {
                mMedias.add(mDefMedia);
            }
        }

        /**
         * The add tile is taken out and put back after the new item, so it stays last. With max 9,
         * nine adds leave ten entries, getCount returns 9 and the add tile is no longer shown.
         */
        public void addMedia(IMedia media) {
            mMedias.remove(mDefMedia);
            mMedias.add(media);
            mMedias.add(mDefMedia);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return Math.min(mMedias.size(), mMaxCount);
        }

        @Override
        public Object getItem(int position) {
            return mMedias.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getMaxCount() {
            return mMaxCount;
        }

        public List<IMedia> getMedias() {
            // Copies the list and removes the add tile by identity, since Media keeps the default
            // equals, so callers get only real items.
            List<IMedia> docs = new ArrayList<>(mMedias.size());
            docs.addAll(mMedias);
            docs.remove(mDefMedia);
            return docs;
        }

        public void removeMedia(int position) {
            mMedias.remove(position);
            notifyDataSetChanged();
        }

        public void replaceMedia(int index, IMedia media) {
            mMedias.set(index, media);
            notifyDataSetChanged();
        }

        public void setMedias(List<? extends IMedia> paths, boolean isShowAdd) {
            mMedias.clear();
            if (paths != null) {
                mMedias.addAll(paths);
            }
            // With max 9, nine items still get the add tile (9 <= 9), but getCount returns 9 so it
            // stays hidden; ten items get none.
            if (isShowAdd && mMedias.size() <= mMaxCount) {
                mMedias.add(mDefMedia);
            }
            notifyDataSetChanged();
        }
    }
}
