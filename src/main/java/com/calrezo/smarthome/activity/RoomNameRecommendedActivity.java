/*
 * Shows suggested room names as tags and sends the one the user taps back to the calling activity.
 * onCreate inflates the layout, binds the annotated views through ButterKnife, styles the header
 * and status bar, then calls initViews. initViews fills the tag list for the app's language and
 * wires the selection callback. A tap ends the screen with RESULT_OK and the chosen name under the
 * "room-name" extra; the back arrow ends it with no result set.
 */
package com.calrezo.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calrezo.baselibrary.BaseActivity;
import com.calrezo.baselibrary.BaseApplication;
import com.calrezo.onoff.adpter.StringTagAdapter;
import com.calrezo.smarthome.R;
import com.calrezo.utils.UsefullUtill;
import com.calrezo.widget.dragindicator.DragIndicatorView;
import com.calrezo.widget.edittext.ClearEditText;
import com.calrezo.widget.flexbox.widget.TagFlowLayout;
import com.jaeger.library.StatusBarUtil;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The generated binding class fills these fields and requires each id to exist in the inflated
 * layout, so a missing id makes binding throw at startup.
 */
public class RoomNameRecommendedActivity extends BaseActivity {


    @BindView(R.id.title_bar_return)
    ImageView titleBarReturn;
    @BindView(R.id.indicator_new)
    DragIndicatorView indicatorNew;
    @BindView(R.id.title_bar_title)
    TextView titleBarTitle;
    @BindView(R.id.title_bar_title_spinner)
    MaterialSpinner titleBarTitleSpinner;
    @BindView(R.id.sub_title_bar_title)
    TextView subTitleBarTitle;
    @BindView(R.id.title_bar_more)
    ImageView titleBarMore;
    @BindView(R.id.title_bar_redpoint)
    ImageView titleBarRedpoint;
    @BindView(R.id.title_tv_Right)
    TextView titleTvRight;
    @BindView(R.id.title_bar_share)
    ImageView titleBarShare;
    @BindView(R.id.title_bar_new)
    ImageView titleBarNew;
    @BindView(R.id.title_bar)
    FrameLayout titleBar;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.txt_lock_type_tips)
    TextView txtLockTypeTips;
    @BindView(R.id.txt_lock_type)
    TextView txtLockType;
    @BindView(R.id.txt_nike_name)
    TextView txtNikeName;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_user_type)
    LinearLayout llUserType;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;
    /**
     * Created in initViews over sourceData; its subscribe callback is what ends the activity with
     * a result.
     */
    private StringTagAdapter adapter;
    /**
     * Room names for the current language, wrapped in an ArrayList so the list is resizable rather
     * than the fixed-size view that Arrays.asList returns.
     */
    private List<String> sourceData;

    /**
     * Must run after ButterKnife.bind, since it dereferences the bound views straight away.
     */
    private void initViews() {

        // The inflated layout also carries user-related rows, and these are hidden so they do not
        // show on this screen.
        llUser.setVisibility(View.GONE);
        llUserType.setVisibility(View.GONE);
        llUserName.setVisibility(View.GONE);

        // Reads the language code from the application's resources rather than this activity's,
        // through the legacy locale field; getLanguage gives only the language part, so zh_CN and
        // zh_TW both yield "zh".
        String lan = BaseApplication.getMyApplication().getResources().getConfiguration().locale.getLanguage();
        switch (lan) {
            case "zh":
                sourceData = new ArrayList<>(Arrays.asList("客厅", "卧室", "餐厅", "卫生间", "浴室", "厨房", "儿童房", "婴儿房", "娱乐室", "影音室", "办公室", "休闲室", "书房", "工作间", "衣帽间", "后院", "花园", "地下室", "阁楼", "阳台", "客房", "主卧", "次卧", "洗手间", "宠物房", "老人房", "保姆房", "玄关", "一楼", "二楼", "三楼", "四楼", "楼梯", "走廊", "过道", "楼上", "楼下", "门口", "杂物间", "吧台", "车库"));
                break;
            case "en":
                sourceData = new ArrayList<>(Arrays.asList("Living room", "Bedroom", "Dining room", "Toilet", "Bathroom", "kitchen", "Kids' room", "Baby's room", "Sitting room", "Music room", "Study", "Rec room", "Library", "Workshop", "Cloakroom", "Back yard", "Garden", "Basement", "Attic", "Guest room", "Master bedroom", "Second lie", "Bathroom", "Balcony", "Pet housing", "Old person room", "Nanny room", "Porch", "First floor", "Second floor", "Third floor", "Fourth floor", "Staircase", "Corridor", "Corridor", "Upstairs", "Downstairs", "Door", "Utility room", "Bar", "Garage"));
                break;
            case "fr":
                sourceData = new ArrayList<>(Arrays.asList("salon", "chambre", "salle à manger", "les toilettes", "salle de bain", "cuisine", "la chambre des enfants", "la chambre du bébé", "salon", "salle de musique", "étude", "salle commune", "library", "atelier", "vestiaire", "jardin", "le jardin", "sous - sol", "grenier", "chambre", "chambre à coucher", "deuxième mensonge", "salle de bain", "balcon", "pet logement", "personne âgée", "nounou", "véranda", "premier étage", "deuxième étage", "troisième étage", "quatrième étage", "l'escalier", "corridor", "corridor", "là - haut", "en bas", "porte", "technique", "bar", "garage"));
                break;
            case "ru":
                sourceData = new ArrayList<>(Arrays.asList("гостиная", "комната", "столовой", "туалет", "туалет", "кухня", "дети", "комната", "детская", "гостиная", "музыкальный номер", "исследования", "комнаты отдыха", "библиотека", "семинар", "гардероб", "задний двор", "сад", "подвал", "чердак", "комната", "спальня", "вторая ложь", "туалет", "балкон", "Pet жилье", "старый человек в комнату", "няня комната", "веранда", "первый этаж", "второй этаж", "третий этаж", "четвертый этаж", "лестница", "коридор", "коридор", "наверху", "внизу", "дверь", "комната полезности", "бар", "гараж"));
                break;
            // Any other language, for example a German device giving "de", falls back to the same
            // names as the "en" case.
            default:
                sourceData = new ArrayList<>(Arrays.asList("Living room", "Bedroom", "Dining room", "Toilet", "Bathroom", "kitchen", "Kids' room", "Baby's room", "Sitting room", "Music room", "Study", "Rec room", "Library", "Workshop", "Cloakroom", "Back yard", "Garden", "Basement", "Attic", "Guest room", "Master bedroom", "Second lie", "Bathroom", "Balcony", "Pet housing", "Old person room", "Nanny room", "Porch", "First floor", "Second floor", "Third floor", "Fourth floor", "Staircase", "Corridor", "Corridor", "Upstairs", "Downstairs", "Door", "Utility room", "Bar", "Garage"));
                break;
        }


        titleBarTitle.setText(R.string.Recommended);
        // single-choice tag selection
        flowLayout.setMode(1);
        // The adapter receives the list directly, so the order here is the order in which the tags
        // appear.
        adapter = new StringTagAdapter(this, sourceData);
        adapter.setOnSubscribeListener(new StringTagAdapter.OnSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> datas) {
                BaseApplication.getLogger().e("已选择" + datas.size() + "个");
                Bundle bundle = new Bundle();
                // Only the first entry of the selection is returned, under the "room-name" key.
                bundle.putString("room-name", datas.get(0));
                Intent itn = new Intent();
                itn.putExtras(bundle);
                // The result is set before finish so it is delivered to the activity that started
                // this one for a result.
                setResult(RESULT_OK, itn);
                finish();
            }
        });
        flowLayout.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onoff_activity_choice_user_identity);
        ButterKnife.bind(this);
        // Needs the content view already set, because it looks up R.id.header_view in the inflated
        // layout.
        UsefullUtill.headerViewHeightAdjust(this, findViewById(R.id.header_view));
        // Tints the status bar with the main background colour, using a status-bar alpha of 50 on
        // the 0 to 255 scale.
        StatusBarUtil.setColor(this, BaseApplication.getMyApplication().getResources().getColor(R.color.main_bg), 50);

        initViews();
    }

    /**
     * The back arrow closes the screen without calling setResult, so the starter receives
     * RESULT_CANCELED and no extras.
     */
    @OnClick(R.id.title_bar_return)
    public void onViewClicked() {
        finish();
    }
}
