/*
 * Offers a multi-select list of countries for geo blocking. The countries are read as a JSON array
 * from the "countries" preference, the first entry is dropped, and any ids passed in are marked in
 * advance. Tapping a row flips its isSelected flag, Done delivers all flagged countries to the
 * fragment tagged UploadVideoDetailFragment, and Cancel only closes the picker. The fragment and
 * its adapter share one list, so the flags set by taps are exactly what onDoneClick reads.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.CountryModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.home.UploadVideoDetailFragment;
import com.obnoto.brandnewtube.helper.SecurePreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectGeoBlockingFragment extends BaseFragment {

    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;

    @BindView(R.id.txtHeader)
    TextView txtHeader;

    ArrayList<CountryModel> countryList;
    /**
     * Holds comma-separated country ids to preselect, compared case-insensitively with each
     * CountryModel id; a null or empty value preselects nothing.
     */
    String selectedIds;

    public SelectGeoBlockingFragment() {
    }

    /**
     * Only this constructor sets selectedIds; the no-argument constructor leaves it null, so no
     * country starts out selected.
     */
    public SelectGeoBlockingFragment(String selectedIds) {
        this.selectedIds = selectedIds;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInst) {
        View view = inflater.inflate(R.layout.fragment_select_multiple_category, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        txtHeader.setText("Geo Blocking");
        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));

        prepareList();

    }

    private void prepareList() {
        countryList = new ArrayList<>();
        Gson gson = new Gson();
        Type listType = new TypeToken<List<CountryModel>>() {}.getType();
        countryList = gson.fromJson(SecurePreferences.getStringPreference(getActivity(), "countries"), listType);

        // Index 0 of the stored list is dropped before display, so a stored list of N countries
        // shows N minus one rows.
        countryList.remove(0);


        if(selectedIds!=null && !selectedIds.isEmpty()) {
            // For example, "12,40" splits into two ids and marks every country whose id equals
            // "12" or "40", ignoring case. Pieces are not trimmed, so "12, 40" matches only "12",
            // and ids with no match are skipped.
            String[] selectedParts = selectedIds.split(",");
            for (int j = 0; j < selectedParts.length; j++) {

                for (int i = 0; i < countryList.size(); i++) {
                    if (selectedParts[j].equalsIgnoreCase(countryList.get(i).getId()))
                        countryList.get(i).isSelected = true;
                }
            }
        }

        CategoriesAdapter adapter = new CategoriesAdapter(countryList);
        rvCategories.setAdapter(adapter);
    }

    class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {

        ArrayList<CountryModel> countryList;

        public CategoriesAdapter(ArrayList<CountryModel> countryList){
            this.countryList = countryList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_select_category, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            final CountryModel model = countryList.get(position);

            holder.txtCategoryName.setText(Html.fromHtml(model.getName()));
            // Visibility is set in both branches because a recycled holder may still show the dot
            // from an earlier row.
            if(model.isSelected) {
                holder.selectedDot.setVisibility(View.VISIBLE);
            } else {
               holder.selectedDot.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The flag flips on the shared list, so onDoneClick sees the change;
                    // notifyDataSetChanged then rebinds every row to redraw the dots.
                    if(countryList.get(position).isSelected){
                        countryList.get(position).isSelected = false;
                    } else {
                        countryList.get(position).isSelected = true;
                    }

                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return countryList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtCategoryName)
            TextView txtCategoryName;

            @BindView(R.id.selectedDot)
            View selectedDot;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }

    @Override
    @OnClick(R.id.txtCancel)
    public void onBack() {
        // getFragmentManager returns null while the fragment is not attached, and in that case the
        // pop is skipped.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @OnClick(R.id.txtDone)
    void onDoneClick(){
        // Collects the selected countries in list order, not tap order; for example, flags set on
        // rows 3 and then 1 yield row 1 then row 3.
        ArrayList<CountryModel> list = new ArrayList<>();

        for(int i=0; i<countryList.size(); i++) {
            if(countryList.get(i).isSelected) {
                list.add(countryList.get(i));
            }
        }

        // With nothing selected, the picker stays open and a toast asks for a country; otherwise
        // it closes first and then delivers the list.
        if(list.size() >0) {
            onBack();
            // If no fragment carries this tag, the selection is discarded once the picker has
            // closed.
            Fragment fragment = getFragmentManager().findFragmentByTag("UploadVideoDetailFragment");
            if(fragment !=null)
                ((UploadVideoDetailFragment)fragment).setGeoBlocking(list);
        }  else {
            showToast(1, "Please select a country");
        }

    }

}
