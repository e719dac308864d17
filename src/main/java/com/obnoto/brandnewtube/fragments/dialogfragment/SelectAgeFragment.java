/*
 * Shows a five-column grid of ages 1 through 99. When an age is tapped, the picker closes by
 * popping the back stack and hands the chosen age string to the fragment tagged LoginFragment, if
 * that fragment exists. onCreateView binds the RecyclerView before calling initView, which needs
 * rvAges to be set already. Each row holder picks its background from the stored theme preference.
 */
package com.obnoto.brandnewtube.fragments.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.authentication.LoginFragment;
import com.obnoto.brandnewtube.helper.ThemePreferences;

import java.util.ArrayList;

public class SelectAgeFragment extends BaseFragment {

    @BindView(R.id.rvAges)
    RecyclerView rvAges;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInst) {
        View view = inflater.inflate(R.layout.fragment_select_age, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        // Five columns over 99 items give 20 rows, and the last row holds only 96 to 99.
        rvAges.setLayoutManager(new GridLayoutManager(getActivity(), 5));

        ArrayList<String> list = new ArrayList<>();
        // The upper bound is exclusive, so the list holds the strings "1" to "99", 99 entries in
        // all, each at index age minus one.
        for (int i = 1; i < 100; i++) {
            list.add("" + i);
        }

        AgeAdapter adapter = new AgeAdapter(list);
        rvAges.setAdapter(adapter);
    }

    class AgeAdapter extends RecyclerView.Adapter<AgeAdapter.MyViewHolder> {

        ArrayList<String> ageList;

        public AgeAdapter(ArrayList<String> ageList){
            this.ageList = ageList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_select_age, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            // The position maps straight into ageList, so position 17 shows "18".
            holder.txtAge.setText(ageList.get(position));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker is popped first, and only then is the login fragment looked up by
                    // its tag; setAge receives the same string the row displays.
                    getFragmentManager().popBackStack();


                    // If no fragment carries that tag, the tap only closes the picker; the cast
                    // requires the tagged fragment to be a LoginFragment.
                    Fragment fragment = getFragmentManager().findFragmentByTag("LoginFragment");
                    if(fragment !=null)
                        ((LoginFragment)fragment).setAge(ageList.get(position));
                }
            });

        }

        @Override
        public int getItemCount() {
            return ageList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtAge)
            TextView txtAge;

            @BindView(R.id.linearMainAge)
            LinearLayout linearMainAge;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // Any stored theme value other than "light_theme" takes the dark background. The
                // preference is read once when the holder is created, so a recycled holder keeps
                // the background chosen then.
                if(ThemePreferences.getStringPreference(getActivity(), "current_theme").equals("light_theme")) {
                    linearMainAge.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_edit_text_bg));
                } else {
                    linearMainAge.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.dark_edit_text_bg));
                }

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
