/*
 * Shows a dialog where the user picks one value per sale property, and keeps the picks consistent
 * with the property combinations of the sales in the data. Each value is a TextView whose tag
 * "spuId##valueId##isRequired##type##flag" holds all of its state: type 0 is unavailable, 1
 * selectable, 2 selected, and 3 required and selected. build reads the arguments and calls
 * createView, which creates the views and applies the default sale. Each tap toggles one view and
 * works out a preselection; findNiceCombs matches that preselection against the cached
 * combinations, retags and restyles every view, and shows the matched sale's minutes and price.
 * The close and confirm buttons dismiss the dialog and report through DialogDismissListener.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU.DataEntity;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU.DataEntity.DefaultSaleEntity;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU.DataEntity.SalePropertysEntity;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU.DataEntity.SalePropertysEntity.SalePropertyValuesEntity;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU.DataEntity.SalesEntity;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU.ServiceSalePropertysEntity;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.view.AutoChangeLineViewGroup;

import j2w.team.modules.dialog.J2WDialogFragment.Builder;
import j2w.team.modules.dialog.provided.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooesServiceDialog extends SimpleDialogFragment implements View.OnClickListener {

    ImageView iv_close;
    TextView service_minutes, shopPrice, appointment;
    LinearLayout ll_mainlayout;
    List<SalePropertysEntity> salePropertys;
    DefaultSaleEntity defaultSale;
    List<SalesEntity> sales;
    /**
     * Built lazily by getAllCombsArr and kept for the life of this instance: one inner list per
     * sale, with entries in the form "spu##value##isRequired".
     */
    ArrayList<ArrayList<String>> allCombsStringArr;
    /**
     * Every value view in creation order, property by property; lookups by spu and value id scan
     * this list linearly.
     */
    ArrayList<TextView> allTextModle = new ArrayList<TextView>();
    List<TextView> preChooesTextView = new ArrayList<TextView>();// 预选中的菜谱
    List<TextView> beforChooesTextView = new ArrayList<TextView>();// 上次选中的菜谱

    /**
     * Guard for findNiceCombs: each call decrements it, and a call made once it is below zero does
     * nothing; every tap restores it to 2.
     */
    int recicleFlag = 2;
    private int keyWhereFrom;// 从哪进入选择菜谱当前页面
    /**
     * The sale whose property set equals the last matched combination, or null when none does;
     * passed to onChooesComplete on confirm.
     */
    private SalesEntity finalSalesEntity;
    private DialogDismissListener dialogDismissListener;
    /**
     * Copied from finalSalesEntity by updateUI only when it is non-null, so these keep the last
     * matched sale's values.
     */
    double finalStartPrice;
    int finalServerMin;
    int finalDetailId;
    /**
     * Set to true only by the close icon and to false by the confirm button; onDestroy passes on
     * whatever value it holds at that time.
     */
    public boolean isShowAnimation = false;

    /**
     * Returns null for null data, so the caller must check. salePropertys, defaultSale and sales
     * are used later without null checks. The data is kept in the arguments, so a dialog restored
     * with the activity shows the same choices.
     */
    public static ChooesServiceDialog getInstance(DataEntity dataEntity, int keyWhereFrom) {
        if (dataEntity == null) {
            return null;
        }
        ChooesServiceDialog dialog = new ChooesServiceDialog();
        Bundle arguments = new Bundle();
        arguments.putSerializable("dataEntity", dataEntity);
        arguments.putInt("keyWhereFrom", keyWhereFrom);
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Prints each element for debugging; the first element decides the format, so a list that
     * starts with a TextView prints every element's tag.
     */
    private void souts(List list, String tag) {
        if (list == null) {
            System.out.println(tag + "------->>集合为空");
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(0) instanceof TextView) {
                System.out.println(tag + "----textView--->>" + ((TextView) list.get(i)).getTag().toString());
            } else {
                System.out.println(tag + "--------String------->>" + list.get(i));
            }
        }
    }

    @Override
    public int getJ2WStyle() {
        return R.style.health_confirm_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected Builder build(Builder builder) {
        // The arguments must come from getInstance; the three lists are stored in fields because
        // the later steps read them without taking them as parameters.
        DataEntity dataEntity = (DataEntity) getArguments().getSerializable("dataEntity");
        salePropertys = dataEntity.salePropertys;
        defaultSale = dataEntity.defaultSale;
        sales = dataEntity.sales;
        keyWhereFrom = getArguments().getInt("keyWhereFrom");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_servicechooes, null);
        iv_close = ButterKnife.findById(view, R.id.iv_close);
        service_minutes = ButterKnife.findById(view, R.id.service_minutes);
        shopPrice = ButterKnife.findById(view, R.id.shopPrice);
        appointment = ButterKnife.findById(view, R.id.appointment);
        ll_mainlayout = ButterKnife.findById(view, R.id.ll_mainlayout);
        // Only 14 and 12 change the confirm button's label; any other value keeps the text from
        // the layout.
        if (keyWhereFrom == 14) {
            appointment.setText("确定");
        } else if (keyWhereFrom == 12) {
            appointment.setText("立即预约");
        }
        appointment.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        // Must run after the fields above are set: createView ends in checkDefaultChooes, which
        // reads defaultSale and, through getAllCombsArr, sales.
        createView(salePropertys);
        builder.setView(view);
        return builder;
    }

    /**
     * Inflates one row per sale property, with a title and one TextView per value, then applies
     * the default selection.
     */
    private void createView(List<SalePropertysEntity> salePropertys) {
        allTextModle.clear();
        for (int x = 0; x < salePropertys.size(); x++) {
            final SalePropertysEntity salePropertysEntity = salePropertys.get(x);
            View bigItem = View.inflate(getActivity(), R.layout.dialog_servicechooes_item, null);
            AutoChangeLineViewGroup autochangelineview = (AutoChangeLineViewGroup) bigItem.findViewById(R.id.autochangelineview);
            autochangelineview.setMargin((int) Utils.dp2px(getResources(), 15), (int) Utils.dp2px(getResources(), 15), 0, 0);
            TextView tv_title = (TextView) bigItem.findViewById(R.id.tv_title);
            tv_title.setText(salePropertysEntity.salePropertyName);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (x != 0) { // 除去第一个子View，其它的strat距离40
                layoutParams.topMargin = 40;
                bigItem.setLayoutParams(layoutParams);
            }

            List<SalePropertyValuesEntity> salePropertyValues = salePropertysEntity.salePropertyValues;
            for (int i = 0; i < salePropertyValues.size(); i++) {
                final SalePropertyValuesEntity salePropertyValuesEntity = salePropertyValues.get(i);

                // Every value starts as type -1 with flag 0; setAllTextState has no case for -1,
                // so a view gets its look only after a later retag.
                TextView textView = new TextView(getContext());
                textView.setText(salePropertyValuesEntity.salePropertyValueName);
                setTextTag(textView, salePropertysEntity.salePropertyId, salePropertyValuesEntity.salePropertyValueId,
                        salePropertysEntity.isRequired, -1, 0);// 初始化 -1为不可用
                setTextClickListener(textView);
                allTextModle.add(textView);
                autochangelineview.addView(textView);
            }
            ll_mainlayout.addView(bigItem);
        }
        checkDefaultChooes(); // 判断默认选中
    }

    /**
     * Marks each value of defaultSale as selected with flag 1: type 3 when the value is required
     * (the view is then disabled), else type 2. The default sale may only name values that have a
     * view, because a miss makes findTextBySpuAndItemId return null and setTextTag dereferences
     * it. The checked views become the preselection, and findNiceCombs settles every other view.
     */
    private void checkDefaultChooes() {
        List<ServiceSalePropertysEntity> serviceSalePropertys = defaultSale.serviceSalePropertys;
        for (int i = 0; i < serviceSalePropertys.size(); i++) {
            int spuValue = serviceSalePropertys.get(i).salePropertyId;
            int itemValue = serviceSalePropertys.get(i).salePropertyValueId;
            TextView textBySpuAndItemId = findTextBySpuAndItemId(spuValue, itemValue);
            int isRequiredValue = getIsRequiredValue(textBySpuAndItemId);
            if (isRequiredValue == 1) {// 判断是否必选
                setTextTag(textBySpuAndItemId, spuValue, itemValue, getIsRequiredValue(textBySpuAndItemId), 3, 1);
            } else {
                setTextTag(textBySpuAndItemId, spuValue, itemValue, getIsRequiredValue(textBySpuAndItemId), 2, 1);
            }
        }
        preChooesTextView = getCheckedText(); // 获取全部选中的text
        findNiceCombs(); // 排列组合算法
    }

    /**
     * Handles a tap on one value: toggles it, works out the selection the user is asking for, and
     * from that builds the preselection that findNiceCombs matches. setAllTextState disables views
     * of type 0 and 3, so taps normally arrive only for types 1 and 2.
     */
    private void setTextClickListener(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Restores the guard so that the findNiceCombs call at the end of this handler
                // runs.
                recicleFlag = 2;
                int typeValue = getTypeValue((TextView) v);

                // A snapshot of the selection before this tap; the find helpers use it so they
                // don't return the same combination again.
                beforChooesTextView.clear();
                beforChooesTextView.addAll(getCheckedText());
                // Toggles the view: selectable (1) becomes selected (2), and selected (2) goes
                // back to selectable (1). The flag stays 0 because nothing is settled yet.
                setTextTag(textView, getSpuValue(textView), getItemValue(textView), getIsRequiredValue(textView),
                        typeValue == 1 ? 2 : 1, 0);
                ArrayList<TextView> tempTextArr = new ArrayList<TextView>();
                tempTextArr.addAll(beforChooesTextView);
                // tempArr is the requested selection: the old selection with v removed if it was
                // just deselected, or with v added if it was just selected.
                if (getTypeValue((TextView) v) == 1) {// 选中
                    tempTextArr.remove(v);
                } else if (getTypeValue((TextView) v) == 2) {// 未选中
                    tempTextArr.add((TextView) v);
                }

                // For each combination, sameSputArr collects the requested values that share v's
                // property. Example: property 5 has value 12 selected and the user taps 13, so
                // sameSputArr holds the entries for 12 and 13; when no combination holds both, 12
                // is dropped and 13 stays with the other rows.
                ArrayList<ArrayList<String>> allCombsArr = new ArrayList<ArrayList<String>>();
                allCombsArr.addAll(getAllCombsArr());
                for (int i = 0; i < allCombsArr.size(); i++) {
                    ArrayList<String> arr = allCombsArr.get(i);
                    ArrayList<String> sameSputArr = new ArrayList<String>();
                    for (int m = 0; m < tempTextArr.size(); m++) {
                        TextView chooesText = tempTextArr.get(m);
                        int spuValue = getSpuValue(chooesText);
                        int itemValue = getItemValue(chooesText);
                        int isRequiredValue = getIsRequiredValue(chooesText);
                        if (spuValue == getSpuValue((TextView) v)) {
                            sameSputArr.add(spuValue + "##" + itemValue + "##" + isRequiredValue);
                        }
                    }
                    // The else branch gives the same result on every pass, so the final
                    // preselection depends only on whether some combination holds sameSputArr. An
                    // empty sameSputArr, as after deselecting the only value in a row, always
                    // matches.
                    if (arr.containsAll(sameSputArr)) {
                        // 选中
                        preChooesTextView.clear();
                        preChooesTextView.addAll(getCheckedText());
                        break;
                    } else {
                        preChooesTextView.clear();
                        preChooesTextView.addAll(getCheckedText());
                        int spuValue = getSpuValue((TextView) v);
                        int itemValue = getItemValue((TextView) v);
                        for (int s = 0; s < allTextModle.size(); s++) {
                            TextView text = allTextModle.get(s);
                            if (getSpuValue(text) == spuValue && getItemValue(text) != itemValue) {
                                preChooesTextView.remove(text);
                            }
                        }
                    }
                }
                findNiceCombs();
            }
        });
    }

    /**
     * Matches the preselection against the combinations in three steps, each taking the first hit:
     * an exact set match, then a combination that strictly contains the preselection, then one
     * that holds its required values. The chosen entries are tagged as selected with flag 1, and
     * finalSalesEntity is updated. Every other view is then retagged as selectable or unavailable,
     * the flags are cleared, the styles are applied and the sale is shown.
     */
    private void findNiceCombs() { // 排列组合算法
        if (recicleFlag < 0) {
            return;
        }
        recicleFlag--;
        // Uses the same three-part strings that getAllCombsArr builds, so list containment can
        // compare views with combinations.
        ArrayList<String> proChooesArr = new ArrayList<String>();
        for (int i = 0; i < preChooesTextView.size(); i++) {
            TextView textView = preChooesTextView.get(i);
            int spuValue = getSpuValue(textView);
            int itemValue = getItemValue(textView);
            int isRequiredValue = getIsRequiredValue(textView);
            proChooesArr.add(spuValue + "##" + itemValue + "##" + isRequiredValue); // 存储选中的项,便于匹配
        }
        ArrayList<String> matchedCombs = new ArrayList<String>();
        // findCompleteMatchCombs is called twice here; both calls return the same list because the
        // combinations are cached.
        if (findCompleteMatchCombs(proChooesArr).size() > 0) {// 完全匹配
            matchedCombs.addAll(findCompleteMatchCombs(proChooesArr));
            setTextTag(matchedCombs);
        } else if (findBeIncludeCombs(proChooesArr).size() > 0) {
            matchedCombs.addAll(findBeIncludeCombs(proChooesArr));
            setTextTag(matchedCombs);
        } else {
            matchedCombs.addAll(findIncludeCombs(proChooesArr));
            setTextTag(matchedCombs);
        }

        // Views just tagged through setTextTag(matchedCombs) carry flag 1 and keep their
        // selection. Any other view that was selected loses that state here, because it is
        // retagged as 0 or 1.
        for (int n = 0; n < allTextModle.size(); n++) {
            TextView textView = allTextModle.get(n);
            int spuValue = getSpuValue(textView);
            int itemValue = getItemValue(textView);
            int flagValue = getFlagValue(textView);
            int isRequiredValue = getIsRequiredValue(textView);

            // A required value outside the match becomes selectable and gets flag 1, so it is not
            // tested against the combinations.
            if (flagValue == 1 || isRequiredValue == 1) {
                if (flagValue == 1) {
                    continue;
                }
                setTextTag(textView, getSpuValue(textView), getItemValue(textView), isRequiredValue, 1, 1); // 将状态都置为可选
                continue;
            }

            // For an optional value, tempArr holds the matched entries minus those ending in "##0"
            // (which leaves the required ones), plus this value. Example: match
            // "5##12##1","7##3##0"; testing value 4 of property 7 looks for a combination holding
            // "5##12##1" and "7##4##0".
            ArrayList<String> tempArr = new ArrayList<String>();// 用于判断的arr
            if (isRequiredValue == 0 && matchedCombs != null) {

                tempArr.addAll(matchedCombs);
                // 剔除掉后面的生成的##0
                for (int j = 0; j < matchedCombs.size(); j++) {
                    String s = matchedCombs.get(j);
                    if (s.endsWith("##0")) {
                        tempArr.remove(s);
                    }
                }
                tempArr.add(spuValue + "##" + itemValue + "##" + isRequiredValue);
                ArrayList<ArrayList<String>> allMyCombsArr = new ArrayList<ArrayList<String>>();
                allMyCombsArr.addAll(getAllCombsArr());
                // Each miss writes type 0, and the first hit writes 1 and stops. The result is 1
                // when any combination matches and 0 when none does; with no sales at all the tag
                // is left as it was.
                for (int k = 0; k < allMyCombsArr.size(); k++) {
                    if (allMyCombsArr.get(k).containsAll(tempArr)) {
                        setTextTag(textView, getSpuValue(textView), getItemValue(textView), isRequiredValue, 1, 1);
                        break;
                    } else {
                        setTextTag(textView, getSpuValue(textView), getItemValue(textView), isRequiredValue, 0, 1);
                    }
                }
            }
        }
        // Flags only mark views settled within one pass, so they are cleared before the next pass;
        // setAllTextState then turns each type into the enabled state and colors of its view.
        resetAllTextFlag();
        setAllTextState();
        // Does nothing when no sale matched, so the previous minutes and price stay on screen.
        updateUI(finalSalesEntity);

    }

    /**
     * True when the selection before the tap and the combination hold the same strings; because
     * containment is checked both ways, order and repeats are ignored.
     */
    private boolean isBeforAndPreChooesMatched(List<TextView> beforChooesTextView, ArrayList<String> matchedCombs) {// 判断此次的组合是否和上一次相同
        ArrayList<String> strArr = new ArrayList<String>();
        for (int i = 0; i < beforChooesTextView.size(); i++) {
            TextView textView = beforChooesTextView.get(i);
            strArr.add(getSpuValue(textView) + "##" + getItemValue(textView) + "##" + getIsRequiredValue(textView));
        }
        return strArr.containsAll(matchedCombs) && matchedCombs.containsAll(strArr);
    }

    /**
     * Tags each "spu##value##isRequired" entry as selected with flag 1 (type 3 if required, else
     * 2), then looks up the sale for the whole list. An entry with fewer than three parts ends the
     * method early and leaves finalSalesEntity unchanged. The view for each entry must exist,
     * because setTextTag dereferences it.
     */
    private void setTextTag(ArrayList<String> chooesedCombs) {// 为text 设置tag值
        for (int i = 0; i < chooesedCombs.size(); i++) {
            String[] split = chooesedCombs.get(i).split("##");
            if (split.length < 3) {
                return;
            }
            int spuValue = Integer.parseInt(split[0]);
            int itemValue = Integer.parseInt(split[1]);
            int isRequired = Integer.parseInt(split[2]);
            TextView text = findTextBySpuAndItemId(spuValue, itemValue);
            if (isRequired == 1) {// 判断是否必选
                setTextTag(text, spuValue, itemValue, isRequired, 3, 1);
            } else {
                setTextTag(text, spuValue, itemValue, isRequired, 2, 1);
            }
        }
        finalSalesEntity = getEntityById(chooesedCombs);
    }

    /**
     * Drops the isRequired part and returns the first sale whose "spu##value" pairs and the chosen
     * pairs contain each other, or null. Example: "5##12##1","7##3##0" matches a sale that lists
     * 7/3 and 5/12 in either order.
     */
    private SalesEntity getEntityById(ArrayList<String> chooesedCombs) {
        ArrayList<String> chooesed = new ArrayList<String>();
        for (int i = 0; i < chooesedCombs.size(); i++) {
            String[] split = chooesedCombs.get(i).split("##");
            if (split.length < 2) {
                return null;
            }
            int spuValue = Integer.parseInt(split[0]);
            int itemValue = Integer.parseInt(split[1]);
            String ss = spuValue + "##" + itemValue;
            chooesed.add(ss);
        }
        for (int i = 0; i < sales.size(); i++) {
            SalesEntity entity = sales.get(i);
            List<ServiceSalePropertysEntity> serviceSalePropertys = entity.serviceSalePropertys;
            ArrayList<String> arrayList = new ArrayList<String>();
            for (int m = 0; m < serviceSalePropertys.size(); m++) {
                ServiceSalePropertysEntity serviceSalePropertysEntity = serviceSalePropertys.get(m);
                String allStrArr = serviceSalePropertysEntity.salePropertyId + "##"
                        + serviceSalePropertysEntity.salePropertyValueId;
                arrayList.add(allStrArr); // 添加所有项
            }
            if (arrayList.containsAll(chooesed) && chooesed.containsAll(arrayList)) {
                return entity;
            }
        }

        return null;
    }

    /**
     * The last resort: the first combination that contains every required ("##1") entry of the
     * preselection and differs from the selection before the tap. When there is no such
     * combination, it returns that previous selection, which findNiceCombs then tags as selected
     * again.
     */
    private ArrayList<String> findIncludeCombs(ArrayList<String> proChooesArr) {
        ArrayList<ArrayList<String>> allCombsArr = new ArrayList<ArrayList<String>>();
        allCombsArr.addAll(getAllCombsArr());
        ArrayList<String> lastArr = new ArrayList<String>();

        ArrayList<String> isRequiredArr = new ArrayList<String>();// 必须项
        for (int m = 0; m < proChooesArr.size(); m++) {
            if (proChooesArr.get(m).endsWith("##1")) {
                isRequiredArr.add(proChooesArr.get(m));
            }
        }

        for (int i = 0; i < allCombsArr.size(); i++) {
            ArrayList<String> itemArr = allCombsArr.get(i);
            if (itemArr.containsAll(isRequiredArr)
                    && !isBeforAndPreChooesMatched(beforChooesTextView, itemArr)) {// 包含了必选，并且不能和上次选中一样
                lastArr.addAll(itemArr);
                break;
            }
        }
        if (lastArr.size() < 1) {

            for (int n = 0; n < beforChooesTextView.size(); n++) {
                TextView textView = beforChooesTextView.get(n);
                int spuValue = getSpuValue(textView);
                int itemValue = getItemValue(textView);
                int isRequiredValue = getIsRequiredValue(textView);
                lastArr.add(spuValue + "##" + itemValue + "##" + isRequiredValue);
            }
        }

        return lastArr;
    }

    /**
     * Only the first combination that strictly contains the preselection is considered. If that
     * combination equals the selection before the tap, the result is empty and later supersets are
     * not tried. Example: for a preselection of 5/12 with the combinations {5/12} and {5/12, 7/3},
     * the first is equal rather than larger, so the second is returned.
     */
    private ArrayList<String> findBeIncludeCombs(ArrayList<String> proChooesArr) {
        ArrayList<ArrayList<String>> allCombsArr = new ArrayList<ArrayList<String>>();
        allCombsArr.addAll(getAllCombsArr());
        ArrayList<String> strArr = new ArrayList<String>();
        for (int i = 0; i < allCombsArr.size(); i++) {
            ArrayList<String> strings = allCombsArr.get(i);

            if (strings.containsAll(proChooesArr) && !proChooesArr.containsAll(strings)) {
                if (!isBeforAndPreChooesMatched(beforChooesTextView, strings)) {
                    strArr.addAll(strings);
                }
                break;
            }
        }
        return strArr;
    }

    /**
     * Returns the first combination holding exactly the preselected strings, or an empty list.
     */
    private ArrayList<String> findCompleteMatchCombs(ArrayList<String> proChooesArr) {
        ArrayList<ArrayList<String>> allTextArr = new ArrayList<ArrayList<String>>();
        allTextArr.addAll(getAllCombsArr());
        ArrayList<String> strArr = new ArrayList<String>();
        for (int i = 0; i < allTextArr.size(); i++) {
            ArrayList<String> arrayList = allTextArr.get(i);
            if (proChooesArr.containsAll(arrayList) && arrayList.containsAll(proChooesArr)) {
                strArr.addAll(arrayList);
                break;
            }
        }
        return strArr;
    }

    /**
     * Built on the first call and reused afterwards. isRequired is read from the view tags, so the
     * first call must come after createView. A sale value with no view is stored ending in "##-1",
     * because getValue returns -1 for null.
     */
    private ArrayList<ArrayList<String>> getAllCombsArr() {
        if (allCombsStringArr != null) {
            return allCombsStringArr;
        }
        allCombsStringArr = new ArrayList<ArrayList<String>>();

        for (int i = 0; i < sales.size(); i++) {
            SalesEntity salesEntity = sales.get(i);
            List<ServiceSalePropertysEntity> serviceSalePropertys = salesEntity.serviceSalePropertys;
            ArrayList<String> strArr = new ArrayList<String>();
            for (int m = 0; m < serviceSalePropertys.size(); m++) {
                int salePropertyId = serviceSalePropertys.get(m).salePropertyId;
                int salePropertyValueId = serviceSalePropertys.get(m).salePropertyValueId;
                // 将每一个项配置成本身的值ID,方便判断
                TextView textView = findTextBySpuAndItemId(salePropertyId, salePropertyValueId);
                String str = salePropertyId + "##" + salePropertyValueId + "##" + getIsRequiredValue(textView);
                strArr.add(str);
            }
            allCombsStringArr.add(strArr);// 将所有的组合添加进去
        }
        return allCombsStringArr;
    }

    /**
     * Rewrites every tag with the same parts but with the flag set to 0.
     */
    private void resetAllTextFlag() {
        for (int i = 0; i < allTextModle.size(); i++) {
            TextView textView = allTextModle.get(i);
            setTextTag(textView, getSpuValue(textView), getItemValue(textView), getIsRequiredValue(textView),
                    getTypeValue(textView), 0);// 第5位置0
        }
    }

    /**
     * Compares joined "spu##value" strings and returns the first matching view, or null; callers
     * that tag the result need the view to exist.
     */
    private TextView findTextBySpuAndItemId(int spuId, int itemId) {
        String idStr = spuId + "##" + itemId;
        for (int i = 0; i < allTextModle.size(); i++) {
            TextView view = allTextModle.get(i);
            int spuValue = getSpuValue(view);
            int itemValue = getItemValue(view);
            if (idStr.equals(spuValue + "##" + itemValue)) {
                return view;
            }
        }

        return null;
    }

    private void updateUI(SalesEntity mSalesEntity) {
        if (mSalesEntity != null) {
            finalStartPrice = mSalesEntity.startPrice;
            finalDetailId = mSalesEntity.detailId;
            finalServerMin = mSalesEntity.serviceMinutes;
            service_minutes.setText("总时间：" + finalServerMin + "分钟");
            shopPrice.setText("¥" + finalStartPrice);
        }
    }

    /**
     * This is the tag layout that every getter relies on: the parts are joined in this fixed order
     * and read back by position in getValue. Example: property 5, value 12, required, selected,
     * settled gives "5##12##1##3##1".
     */
    private void setTextTag(TextView textView, int SpuValue, int itemValue, int isRequired, int type, int flag) {
        textView.setTag(SpuValue + "##" + itemValue + "##" + isRequired + "##" + type + "##" + flag);
    }

    /**
     * Returns the views of type 2 or 3, in allTextModle order.
     */
    private List<TextView> getCheckedText() {
        ArrayList<TextView> arr = new ArrayList<TextView>();
        for (int i = 0; i < allTextModle.size(); i++) {
            TextView textView = allTextModle.get(i);
            if (2 == getTypeValue(textView) || getTypeValue(textView) == 3) {
                arr.add(textView);
            }
        }
        return arr;
    }

    /**
     * Views of type -1 or any other value outside 0 to 3 are left unchanged.
     */
    private void setAllTextState() {
        for (int i = 0; i < allTextModle.size(); i++) {
            TextView item = allTextModle.get(i);
            int type = getTypeValue(item);
            switch (type) {
            case 0: // 不可用
                item.setEnabled(false);
                item.setTextColor(getResources().getColor(R.color.color_dddddd));
                item.setBackgroundResource(R.drawable.product_service_canotchooes);
                break;
            case 1: // 可选
                item.setTextColor(getResources().getColor(R.color.color_999999));
                item.setBackgroundResource(R.drawable.product_service_unchooce);
                item.setEnabled(true);
                break;
            case 2: // 选择上
                item.setEnabled(true);
                item.setTextColor(getResources().getColor(R.color.color_61c1bd));
                item.setBackgroundResource(R.drawable.product_service_chooies);
                break;
            case 3: // 不可删除或者取消-- 必选并且已经选中
                item.setEnabled(false);
                item.setTextColor(getResources().getColor(R.color.color_61c1bd));
                item.setBackgroundResource(R.drawable.product_service_chooies);
                break;

            default:
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialogDismissListener != null) {
            dialogDismissListener.onDialogDismiss(isShowAnimation);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_close:
            // Set before dismiss so that onDestroy reports true for the close icon.
            isShowAnimation = true;
            dismiss();
            break;
        case R.id.appointment:
            isShowAnimation = false;
            dismiss();
            // finalSalesEntity may be null when the current selection matched no sale.
            if (dialogDismissListener != null) {
                dialogDismissListener.onChooesComplete(finalSalesEntity);
            }
            break;
        default:
            break;
        }
    }

    /**
     * A plain field, so it is not kept in the arguments and has to be set on the instance before
     * the dialog closes.
     */
    public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
        this.dialogDismissListener = dialogDismissListener;
    }

    private int getSpuValue(TextView textView) {
        return getValue(textView, 0);
    }

    private int getItemValue(TextView textView) {
        return getValue(textView, 1);
    }

    private int getIsRequiredValue(TextView textView) {
        return getValue(textView, 2);
    }

    private int getTypeValue(TextView textView) {
        return getValue(textView, 3);
    }

    private int getFlagValue(TextView textView) {
        return getValue(textView, 4);
    }

    /**
     * Splits the tag on "##" and parses one part; returns -1 for a null view or an index outside
     * the parts, so lookups on missing views read as -1.
     */
    private int getValue(TextView textView, int index) {
        if (textView != null) {
            String[] split = ((String) textView.getTag()).split("##");
            if (index >= 0 && index < split.length) {
                return Integer.parseInt(split[index]);
            }
        }
        return -1;
    }

    /** 关闭弹窗监听 */
    public interface DialogDismissListener {
        /**
         * Receives finalSalesEntity when the confirm button is tapped; it may be null.
         */
        void onChooesComplete(SalesEntity mSalesEntity);

        /**
         * Receives true after the close icon and false after the confirm button.
         */
        void onDialogDismiss(boolean isShowAnimation);
    }

}
