/*
 * Builds a gallery of local video and image recordings, grouped into one row per distinct date
 * with the newest date first. Each row shows a date label and a grid fed by its own
 * ImageBrowserAdapter. galleryItems and browserAdapterList are built together in the same order,
 * so a row position indexes both lists. Selection, select-all, sharing and deletion are handed to
 * the child adapters. After each such change the groups and child adapters are rebuilt from the
 * files on disk, and the whole list is refreshed.
 */
package com.landalia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.ipc.R;
import com.calrezo.utils.UsefullUtill;
import com.landalia.data.Contact;
import com.landalia.entity.LocalRec;
import com.landalia.fragment.UtilsFrag;
import com.landalia.utils.LocalRecUtils;
import com.landalia.utils.T;
import com.landalia.widget.ConfirmOrCancelDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GalleryAdapter extends RecyclerView.Adapter {

    /**
     * Spaces grid cells on the assumption of three per row: a cell at a position divisible by 3
     * (the first column) gets only top space, and every other cell also gets left space. For
     * example, position 4 gives 4 % 3 = 1, so it gets both top and left space.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) % 3 == 0) {
                outRect.top = space;
            } else {
                outRect.top = space;
                outRect.left = space;
            }
        }
    }

    private int TypeHeader = 0;
    private int TypeItem = 1;

    private UtilsFrag utilsFrag;

    private Context mContext;
    private LayoutInflater mInflater;
    private Contact mContact;

    /**
     * Scratch slot reused by the rebuild loops and by onBindViewHolder. It holds whichever group
     * was handled last.
     */
    private GalleryItemEntity itemEntity;
    private ImageBrowserAdapter adapter;
    /**
     * One entry per date group, ordered like dataList. browserAdapterList must stay the same
     * length and order, because onBindViewHolder reads both lists at the same position.
     */
    private List<GalleryItemEntity> galleryItems = new ArrayList<>();
    private List<ImageBrowserAdapter> browserAdapterList = new ArrayList<>();

    boolean hasHeader = true;

    public boolean isSelectMode() {
        return selectMode;
    }

    private boolean selectMode;

    /**
     * Distinct record dates, sorted newest first, produced by getLocalRecDateList from the current
     * reclist.
     */
    private List<String> dataList;
    private int itemHeight;
    private List<File> files = new ArrayList<>();
    /**
     * Records that passed the filters in getAllLocalRec, replaced on every rebuild.
     */
    private List<LocalRec> reclist = new ArrayList<>();
    private boolean showVideo;
    private boolean showImage;
    public boolean listhasinit; // 是否初始化完成

    /**
     * 按日期分组本地记录，并为每组创建适配器
     */
    private void initAdapterList() {
        // Groups are always rebuilt, but child adapters are only created when browserAdapterList
        // is empty. Callers that want adapters matching the new groups clear that list first, as
        // notifyChange does.
        galleryItems.clear();

        // reclist must be refreshed before the date list, because getLocalRecDateList reads
        // reclist.
        reclist = getAllLocalRec();

        dataList = getLocalRecDateList();


        // Each date collects every record carrying that exact date string. For example, three
        // records spread over two days give two groups, one holding two records and one holding
        // one.
        for (int i = 0; i < dataList.size(); i++) {
            String reclistDate = dataList.get(i);
            List<LocalRec> recEntityList = new ArrayList<>();
            for (int j = 0; j < reclist.size(); j++) {
                if (reclist.get(j).recDate.equals(reclistDate)) {
                    recEntityList.add(reclist.get(j));
                }
            }
            GalleryItemEntity galleryItemEntity = new GalleryItemEntity(reclistDate, recEntityList);
            galleryItems.add(galleryItemEntity);
        }

        if (browserAdapterList.size() == 0) {
            for (int i = 0; i < galleryItems.size(); i++) {
                itemEntity = galleryItems.get(i);
                adapter = new ImageBrowserAdapter(mContext, utilsFrag, itemEntity.recList);
                // A new child adapter starts in selection mode if the gallery's flag is set, so a
                // rebuild keeps the mode.
                if (selectMode) {
                    adapter.setSelMode();
                }
                browserAdapterList.add(adapter);
            }
        }


    }

    public GalleryAdapter(Context mContext, UtilsFrag utilsFrag) {
        this.utilsFrag = utilsFrag;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        initAdapterList();

    }

    public GalleryAdapter(Context mContext, UtilsFrag utilsFrag, Contact contact) {
        this.utilsFrag = utilsFrag;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);

        this.mContact = contact;
        initAdapterList();
    }

    public GalleryAdapter(Context mContext, UtilsFrag utilsFrag, Contact contact, boolean showImage, boolean showVideo) {
        this.utilsFrag = utilsFrag;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);

        this.mContact = contact;
        this.showImage = showImage;
        this.showVideo = showVideo;
        initAdapterList();
    }

    /**
     * Rebuilds every group and child adapter, then marks all entries of each new child as
     * selected. The check below always passes here, because the list was just cleared.
     */
    public void selecteAll() {
        browserAdapterList.clear();
        galleryItems.clear();

        reclist = getAllLocalRec();
        dataList = getLocalRecDateList();

        for (int i = 0; i < dataList.size(); i++) {
            String reclistDate = dataList.get(i);
            List<LocalRec> recEntityList = new ArrayList<>();
            for (int j = 0; j < reclist.size(); j++) {
                if (reclist.get(j).recDate.equals(reclistDate)) {
                    recEntityList.add(reclist.get(j));
                }
            }
            GalleryItemEntity galleryItemEntity = new GalleryItemEntity(reclistDate, recEntityList);
            galleryItems.add(galleryItemEntity);
        }

        if (browserAdapterList.size() == 0) {
            for (int i = 0; i < galleryItems.size(); i++) {
                itemEntity = galleryItems.get(i);
                adapter = new ImageBrowserAdapter(mContext, utilsFrag, itemEntity.recList);
                adapter.selecteAll();
                browserAdapterList.add(adapter);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Same rebuild as selecteAll, but each new child adapter gets cancelSelectAll instead.
     */
    public void cancelSelectAll() {
        browserAdapterList.clear();
        galleryItems.clear();

        reclist = getAllLocalRec();
        dataList = getLocalRecDateList();

        for (int i = 0; i < dataList.size(); i++) {
            String reclistDate = dataList.get(i);
            List<LocalRec> recEntityList = new ArrayList<>();
            for (int j = 0; j < reclist.size(); j++) {
                if (reclist.get(j).recDate.equals(reclistDate)) {
                    recEntityList.add(reclist.get(j));
                }
            }
            GalleryItemEntity galleryItemEntity = new GalleryItemEntity(reclistDate, recEntityList);
            galleryItems.add(galleryItemEntity);
        }

        if (browserAdapterList.size() == 0) {

            for (int i = 0; i < galleryItems.size(); i++) {
                itemEntity = galleryItems.get(i);
                adapter = new ImageBrowserAdapter(mContext, utilsFrag, itemEntity.recList);
                adapter.cancelSelectAll();
                browserAdapterList.add(adapter);
            }
        }
        notifyDataSetChanged();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_circle;
        public TextView tv_time;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        public TextView tv_time;
        public GridView gridview;

        public ItemViewHolder(View itemView) {
            super(itemView);
            gridview = (GridView) itemView.findViewById(R.id.recyclerView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }

    }

    /**
     * One date row: the date string as stored on the records, plus those records in the order
     * getAllLocalRec produced them.
     */
    public static class GalleryItemEntity {

        public String date;
        public List<LocalRec> recList;

        public GalleryItemEntity(String date, List<LocalRec> recList) {
            this.date = date;
            this.recList = recList;
        }
    }

    /**
     * 重新加载数据并刷新列表
     */
    public void notifyChange() {
        // Clearing first forces initAdapterList to create fresh child adapters for the new groups.
        // Without it, the old adapters would stay paired with rows that may have changed.
        browserAdapterList.clear();
        initAdapterList();
        notifyDataSetChanged();
    }


    /**
     * 根据文件刷新图片数据
     *
     * @param rec 被删除的记录
     */
    public void notifyDelImgByRec(LocalRec rec) {
        // Rebuilds the groups and then, through notifyChange, fresh child adapters. The deleted
        // record is then passed to each of those new adapters.
        initAdapterList();
        notifyChange();
        for (int i = 0; i < browserAdapterList.size(); i++) {
            browserAdapterList.get(i).notifyDelImgByPos(rec);
        }
    }

    /**
     * Number of records after the video/image and contact filters, as of the last rebuild.
     */
    public int getReclistSize() {
        return reclist.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ItemViewHolder) {

            // Only item rows exist, because getItemViewType always returns TypeItem. The row at
            // this position gets the group and child adapter at the same index.
            itemEntity = galleryItems.get(position);
            String date = itemEntity.date;
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.tv_time.setText(getLocaleDate(date));
            // 适配器是各自item的适配器
            ImageBrowserAdapter imageAdapter = browserAdapterList.get(position);
            holder.gridview.setAdapter(imageAdapter);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TypeItem) {
            View layout = mInflater.inflate(R.layout.list_newgallery_item, parent, false);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height set by the
            // grid's content.
            layout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new ItemViewHolder(layout);
        }
        // Reached only for a view type other than TypeItem, which getItemViewType never returns.
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        return TypeItem;
    }

    /**
     * Keeps each date once, in first-seen order, then sorts in reverse string order. For
     * zero-padded year-month-day strings this puts the newest day first, so "2" sorts before "1"
     * at the first differing character.
     */
    public List<String> getLocalRecDateList() {
        List<String> dateTime_list = new ArrayList<String>();
        for (int i = 0; i < reclist.size(); i++) {
            String recDate = reclist.get(i).getRecDate();
            if (!dateTime_list.contains(recDate)) {
                dateTime_list.add(recDate);
            }
        }
        // The comparator returns -1 when str1 is greater, so larger strings come first; equal
        // strings return 0.
        Collections.sort(dateTime_list, new Comparator<String>() {
            @Override
            public int compare(String str1, String str2) {
                if (str1.compareTo(str2) > 0) {
                    return -1;
                }
                if (str1.compareTo(str2) < 0) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return dateTime_list;
    }

    /**
     * Lists video files first, then image files, turning each into a LocalRec through
     * LocalRecUtils.getInfo with the matching type.
     */
    public List<LocalRec> getAllLocalRec() {
        List<LocalRec> local_list = new ArrayList<LocalRec>();

        List<File> recfiles = LocalRecUtils.getLocalRecFile();
        List<File> imagefiles = LocalRecUtils.getLocalImageList();

        // Videos are included when showVideo is set or when neither flag is set. With both flags
        // set, both kinds are listed.
        if ((showVideo) || (!showVideo && !showImage)) {
            for (int i = 0; i < recfiles.size(); i++) {
                LocalRec info = LocalRecUtils.getInfo(recfiles.get(i), LocalRec.Type.TypeVideo);
                if (mContact == null) {
                    // Records whose date equals the epoch-start string are left out. Without a
                    // contact, every other record is kept.
                    if (!info.recDate.equals("1970-01-01")) {
                        local_list.add(info); //all contact local record
                    }
                } else {// other contact
                    // With a contact, a record is kept only if its localName contains the
                    // contact's contactId.
                    if (!info.recDate.equals("1970-01-01") && info.localName.contains(mContact.contactId)) {
                        local_list.add(info);
                    }
                }


            }
        }

        // Images are included when showImage is set or when neither flag is set.
        if (showImage || (!showVideo && !showImage)) {
            for (int i = 0; i < imagefiles.size(); i++) {
                LocalRec info = LocalRecUtils.getInfo(imagefiles.get(i), LocalRec.Type.TypeImage);
                if (mContact == null) {
                    if (!info.recDate.equals("1970-01-01")) {
                        local_list.add(info); //all contact local record
                    }
                } else {// other contact
                    if (!info.recDate.equals("1970-01-01") && info.localName.contains(mContact.contactId)) {
                        local_list.add(info);
                    }
                }
            }
        }

        return local_list;
    }

    /**
     * Sets the flag, so that child adapters created later start in selection mode, and switches
     * every existing child now.
     */
    public void setSelMode() {
        selectMode = true;
        for (int i = 0; i < browserAdapterList.size(); i++) {

            browserAdapterList.get(i).setSelMode();

        }
    }

    /**
     * Passes the given image to every existing child's setSelMode.
     */
    public void setSelMode(ImageBrowserAdapter.ScreenShotImage screenShotImage) {
        selectMode = true;
        for (int i = 0; i < browserAdapterList.size(); i++) {
            browserAdapterList.get(i).setSelMode(screenShotImage);

        }
    }

    /**
     * Changes only the flag and leaves existing child adapters untouched. The new value affects
     * children created on the next rebuild through initAdapterList.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Clears the flag before rebuilding, so the fresh child adapters are not put back into
     * selection mode. Each one is then told to leave selection mode.
     */
    public void existSelectMode() {
        selectMode = false;

        browserAdapterList.clear();
        galleryItems.clear();

        reclist = getAllLocalRec();

        dataList = getLocalRecDateList();

        for (int i = 0; i < dataList.size(); i++) {
            String reclistDate = dataList.get(i);
            List<LocalRec> recEntityList = new ArrayList<>();
            for (int j = 0; j < reclist.size(); j++) {
                if (reclist.get(j).recDate.equals(reclistDate)) {
                    recEntityList.add(reclist.get(j));
                }
            }
            GalleryItemEntity galleryItemEntity = new GalleryItemEntity(reclistDate, recEntityList);
            galleryItems.add(galleryItemEntity);
        }

        if (browserAdapterList.size() == 0) {
            for (int i = 0; i < galleryItems.size(); i++) {
                itemEntity = galleryItems.get(i);
                adapter = new ImageBrowserAdapter(mContext, utilsFrag, itemEntity.recList);
                adapter.existSelectMode();
                browserAdapterList.add(adapter);
            }
        }
        notifyDataSetChanged();
    }

    private boolean hasShot;
    private boolean hasShotChoose;
    private ConfirmOrCancelDialog deleteDialog;

    /**
     * 分享选中的文件
     */
    public void shareSelShots() {

        // Gathers file URIs for the selected entries of every child adapter, in row order.
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        for (int i = 0; i < browserAdapterList.size(); i++) {
            List<ImageBrowserAdapter.ScreenShotImage> screenShotList = browserAdapterList.get(i).getSelShots();

            for (int j = 0; j < screenShotList.size(); j++) {
                imageUris.add(Uri.fromFile(screenShotList.get(j).file));
            }
            hasShot = false;
        }

        // Several files go out as ACTION_SEND_MULTIPLE with a URI list, and one file goes out as
        // ACTION_SEND with a single stream. With none selected, a toast asks for at least one.
        if (imageUris.size() > 1) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
            // The MIME type follows the flags; with neither flag set the gallery may be mixed, so
            // any type is used.
            if (showVideo) {
                intent.setType("video/*");
            } else if (!showImage) {
                intent.setType("*/*");
            } else {
                intent.setType("image/*");
            }
            mContext.startActivity(Intent.createChooser(intent, BaseApplication.getMyApplication().obtainString(R.string.ipc_share)));
        } else if (imageUris.size() == 1) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, imageUris.get(0));
            if (showVideo) {
                intent.setType("video/*");
            } else if (!showImage) {
                intent.setType("*/*");
            } else {
                intent.setType("image/*");
            }
            mContext.startActivity(Intent.createChooser(intent, BaseApplication.getMyApplication().obtainString(R.string.ipc_share)));
        } else {
            T.showShort(mContext, R.string.choose_one_at_least);
        }
    }

    public void showDelDialog() {
        deleteDialog = new ConfirmOrCancelDialog(mContext);
        deleteDialog.setTitle(R.string.sure_to_delete);
        deleteDialog.setOnNoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setOnYesClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops at the first child that has a selection. hasShotChoose ends up true if any
                // child has something chosen.
                for (int i = 0; i < browserAdapterList.size(); i++) {
                    if (!(browserAdapterList.get(i).hasNoShotChoose())) {
                        hasShotChoose = true;
                        break;
                    } else {
                        hasShotChoose = false;
                    }
                }

                // The dialog closes only when something is selected. Otherwise a toast is shown
                // and the dialog stays open.
                if (hasShotChoose) {
                    deleteDialog.dismiss();
                    for (int i = 0; i < browserAdapterList.size(); i++) {
                        browserAdapterList.get(i).deleteSelShots();
                        hasShot = false;
                    }
                    // After the deletes, hasShot becomes true if any child still has entries. If
                    // none remain, the fragment hides the selection controls and shows its empty
                    // state.
                    for (int i = 0; i < browserAdapterList.size(); i++) {
                        if (!browserAdapterList.get(i).hasNoShots()) {
                            hasShot = true;
                        }
                    }
                    if (!hasShot) {
                        utilsFrag.hideSelModeView();
                        utilsFrag.showNoPicture();
                        utilsFrag.hideSelBtn();
                        utilsFrag.hideCancelBtn();
                        utilsFrag.hideDelRel();
                    }
                    // The delete ran through the old child adapters, so the groups and adapters
                    // are rebuilt from what is left on disk.
                    initAdapterList();
                    notifyChange();
                } else {
                    T.showShort(mContext, R.string.choose_one_at_least);
                    return;
                }
            }
        });
        deleteDialog.show();
    }

    /**
     * Turns a dash-separated year-month-day string into a two-part month/day label in the default
     * locale.
     */
    public String getLocaleDate(String dateString) {

        String localDate = "";
        try {
            Calendar cale = Calendar.getInstance(Locale.getDefault());
            // The string is split on "-" into year, month and day. Each part goes through
            // UsefullUtill.stringToInt, with the matching field of today's calendar as the second
            // argument.
            String[] data = dateString.split("-");
            int year = UsefullUtill.stringToInt(data[0], cale.get(Calendar.YEAR));
            // Calendar months start at 0, so 1 is subtracted. The second argument adds 1 to
            // today's month, keeping it on the same one-based scale before the subtraction. For
            // example, a month part "03" becomes 2 for Calendar and prints as 03.
            int month = UsefullUtill.stringToInt(data[1], cale.get(Calendar.MONTH) + 1) - 1;
            int day = UsefullUtill.stringToInt(data[2], cale.get(Calendar.DAY_OF_MONTH));
            cale.set(year, month, day);
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd", Locale.getDefault());
            Date aa = cale.getTime();
            localDate = formatter.format(aa);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return localDate;

    }


    @Override
    public int getItemCount() {
        // One row per date group.
        return galleryItems.size();
    }

}
