/*
 * Shows the categories cached in secure preferences as a tappable list, pre-marking those whose
 * ids were passed in, and hands the chosen ones back to the edit profile screen. initView
 * deserializes the list, sets isSelected on matching entries and gives that same list to
 * CategoriesAdapter, whose row taps flip isSelected and redraw. onDoneClick then reads those flags
 * from the shared list, so the fragment and the adapter must keep referring to one list instance.
 * Cancel and Done both pop this screen off the back stack.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.CategoriesModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.profile.EditProfileFragment;
import com.obnoto.brandnewtube.helper.SecurePreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectMultipleCategoryFragment extends BaseFragment {

    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;
    /**
     * Comma-separated category ids, for example "3,7"; null or empty leaves every category
     * unmarked.
     */
    String selectedIds;
    ArrayList<CategoriesModel> categoriesList;

    public SelectMultipleCategoryFragment() {
    }

    public SelectMultipleCategoryFragment(String ids) {
        this.selectedIds = ids;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_multiple_category, container, false);
        // Binding has to happen before initView, which uses rvCategories.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        //Get categories from shared preference
        Gson gson = new Gson();
        Type type = new TypeToken<List<CategoriesModel>>() {
        }.getType();
        // Categories come from the JSON string stored under the "categories" key, so each time
        // this screen is built it works on newly deserialized model objects and flags set during a
        // cancelled visit are not reused.
        categoriesList = gson.fromJson(SecurePreferences.getStringPreference(getActivity(), "categories"), type);

        if (selectedIds != null && !selectedIds.isEmpty()) {
            // Ids are compared case-insensitively but not trimmed: with "3,7" the categories whose
            // ids are "3" and "7" are marked, while a value of " 7" would match nothing.
            String[] values = selectedIds.split(",");
            for (int i = 0; i < values.length; i++) {
                for (int j = 0; j < categoriesList.size(); j++) {
                    if (values[i].equalsIgnoreCase(categoriesList.get(j).getId())) {
                        categoriesList.get(j).isSelected = true;
                    }
                }
            }
        }
        // The adapter receives the same list object, not a copy, so its toggles are exactly what
        // onDoneClick later reads.
        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(categoriesList);
        rvCategories.setAdapter(categoriesAdapter);
    }

    @OnClick(R.id.txtDone)
    void onDoneClick() {
        ArrayList<CategoriesModel> categoriesModels = new ArrayList<>();
        for (int i = 0; i < categoriesList.size(); i++) {
            if (categoriesList.get(i).isSelected) {
                categoriesModels.add(categoriesList.get(i));
            }
        }
        // With nothing selected a toast is shown and the screen stays open.
        if (categoriesModels.size() > 0) {
            // This screen is popped first, then the edit profile screen is looked up by its tag;
            // if no fragment has that tag the selection is simply dropped.
            onBack();
            Fragment fragment = getFragmentManager().findFragmentByTag("EditProfileFragment");
            if (fragment != null) {
                ((EditProfileFragment)fragment).setCategory(categoriesModels);
            }
        } else {
            showToast(1, "Please select category");
        }
    }

    @Override
    @OnClick(R.id.txtCancel)
    public void onBack() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    /**
     * Adapter over the list it was given; it only reads and flips isSelected and never adds or
     * removes entries.
     */
    class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {

        ArrayList<CategoriesModel> categoriesList;

        public CategoriesAdapter(ArrayList<CategoriesModel> list) {
            categoriesList = list;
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

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_item_select_category, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final CategoriesModel categoriesModel = categoriesList.get(position);
            // Names are parsed as HTML, so entities such as &amp; display as characters.
            holder.txtCategoryName.setText(Html.fromHtml(categoriesModel.getName()));

            // The dot's visibility is set from isSelected on every bind, so a recycled row never
            // keeps another category's dot.
            if (categoriesModel.isSelected) {
                holder.selectedDot.setVisibility(View.VISIBLE);
            } else {
                holder.selectedDot.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the flag on the entry at this position and redraws the whole
                    // list so the dot updates.
                    if (categoriesModel.isSelected) {
                        categoriesList.get(position).isSelected = false;
                    } else {
                        categoriesList.get(position).isSelected = true;
                    }
                    notifyDataSetChanged();
                }
            });

        }

        @Override
        public int getItemCount() {
            return categoriesList.size();
        }
    }
}
