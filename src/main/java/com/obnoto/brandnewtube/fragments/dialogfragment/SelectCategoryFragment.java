/*
 * Lists the categories stored as a JSON array under the "categories" preference, one row per
 * category. On a tap the picker closes and passes the chosen CategoriesModel to whichever of the
 * fragments tagged CreateArticlesFragment and UploadVideoDetailFragment currently exist.
 * onCreateView binds views before initView, which reads the preference, parses it with Gson and
 * hands the list to CategoriesAdapter. The adapter keeps a reference to that parsed list and never
 * changes it.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.CategoriesModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.home.UploadVideoDetailFragment;
import com.obnoto.brandnewtube.fragments.library.CreateArticlesFragment;
import com.obnoto.brandnewtube.helper.SecurePreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SelectCategoryFragment extends BaseFragment {

    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInst) {
        View view = inflater.inflate(R.layout.fragment_select_category, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CategoriesModel objects rather than untyped maps.
        Type listType = new TypeToken<List<CategoriesModel>>() {}.getType();
        // For a List type Gson creates an ArrayList, and this assignment relies on that; the
        // preference must hold a JSON array of category objects.
        ArrayList<CategoriesModel> categoriesModels = gson.fromJson(SecurePreferences.getStringPreference(getActivity(), "categories"), listType);

        CategoriesAdapter adapter = new CategoriesAdapter(categoriesModels);
        rvCategories.setAdapter(adapter);
    }

    class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {

        ArrayList<CategoriesModel> categoriesList;

        public CategoriesAdapter(ArrayList<CategoriesModel> categoriesList){
            this.categoriesList = categoriesList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_select_category, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            // The model is final so the click listener can capture it and hand exactly this object
            // to the receivers.
            final CategoriesModel model = categoriesList.get(position);

            // Names are rendered as HTML, so entities such as &amp; appear as plain characters.
            holder.txtCategoryName.setText(Html.fromHtml(model.getName()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker closes before the result is delivered; each receiver is then
                    // looked up by its tag.
                    getFragmentManager().popBackStack();


                    // The two lookups are independent, so if both tagged fragments exist, each
                    // receives the same model; if neither exists, the tap only closes the picker.
                    Fragment fragment = getFragmentManager().findFragmentByTag("CreateArticlesFragment");
                    if(fragment !=null)
                        ((CreateArticlesFragment)fragment).setCategory(model);

                    Fragment uploadVideoDetailFragment = getFragmentManager().findFragmentByTag("UploadVideoDetailFragment");
                    if(uploadVideoDetailFragment !=null)
                        ((UploadVideoDetailFragment)uploadVideoDetailFragment).setCategory(model);



                }
            });

        }

        @Override
        public int getItemCount() {
            return categoriesList.size();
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

    /**
     * Left empty, so a back action routed to this fragment does nothing here.
     */
    @Override
    public void onBack() {
    }

}
