/*
 * Shows a search screen: a list of categories read from a JSON string in SecurePreferences,
 * replaced by video results once a query of at least four trimmed characters is sent to the search
 * API. The fragment toggles the visibility of four views (the categories list, the results list,
 * the no-result text and the progress overlay), and searchList is the shared data that
 * SearchAdapter reads on every call. initView must run after ButterKnife.bind, since it uses the
 * bound views. callApi keeps isApiCalling set until its callback runs, and onClearClick ignores
 * taps meanwhile. Tapping a result plays it in the player holder; tapping a category opens its
 * video list.
 */
package com.obnoto.brandnewtube.fragments.main_fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obnoto.brandnewtube.Model.CategoriesModel;
import com.obnoto.brandnewtube.Model.VideosModel;
import com.obnoto.brandnewtube.R;
import com.obnoto.brandnewtube.fragments.BaseFragment;
import com.obnoto.brandnewtube.fragments.home.CategoriesVideoFragment;
import com.obnoto.brandnewtube.fragments.videoviewfragments.FullVideoViewFragment;
import com.obnoto.brandnewtube.helper.ApiHelper;
import com.obnoto.brandnewtube.helper.AppConstant;
import com.obnoto.brandnewtube.helper.SecurePreferences;
import com.obnoto.brandnewtube.helper.WebApiHelper;
import com.obnoto.brandnewtube.helper.transformation.CallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The two inner adapters are non-static so they can read searchList and open fragments through
 * this fragment's manager.
 */
public class SearchFragment extends BaseFragment {
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;
    @BindView(R.id.rvCategories)
    RecyclerView rvCategories;
    @BindView(R.id.txtNoSearchFound)
    TextView txtNoSearchFound;
    @BindView(R.id.relativeProgress)
    RelativeLayout relativeProgress;
    @BindView(R.id.linearMain)
    LinearLayout linearMain;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    /**
     * Recreated on each successful non-empty search; it has no list of its own and reads
     * searchList from the fragment.
     */
    SearchAdapter adapter;
    /**
     * SearchAdapter reads this field directly on each call, so reassigning it changes what the
     * adapter reports even without a new adapter.
     */
    ArrayList<VideosModel> searchList;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null, which
     * just skips the focus and keyboard step in initView.
     */
    String type;
    /**
     * True from the moment a request is sent until its callback runs.
     */
    boolean isApiCalling;

    public SearchFragment() {
    }

    public SearchFragment(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        // Binding must happen before initView, which reads every bound field.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void initView() {
        /* Initialize categories RecyclerView and bind to list */
        rvCategories.setLayoutManager(new LinearLayoutManager(getActivity()));
        Gson gson = new Gson();
        // The categories are a JSON array stored under "categories"; when nothing is stored Gson
        // yields null, and an empty list is used instead so the adapter never holds null.
        String categoriesStringData = SecurePreferences.getStringPreference(getActivity(), "categories");
        // The anonymous TypeToken subclass keeps the generic element type so Gson builds
        // CategoriesModel objects rather than maps.
        Type mainType = new TypeToken<List<CategoriesModel>>() {
        }.getType();
        ArrayList<CategoriesModel> list = gson.fromJson(categoriesStringData, mainType);
        CategoriesAdapter adapter = new CategoriesAdapter(list != null ? list : new ArrayList<>());
        rvCategories.setAdapter(adapter);

        rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Initialize search list
        searchList = new ArrayList<>();

        // Calling equalsIgnoreCase on the literal handles a null type without throwing.
        if ("Home".equalsIgnoreCase(type)) {
            edtSearch.requestFocus();
            showKeyboard();
        }

        /* Add text change listener
         * After text change show or hide clear icon */
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only whitespace counts as empty here, so a query of spaces hides the close icon
                // and brings back the categories.
                if (edtSearch.getText().toString().trim().length() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                } else {
                    imgClose.setVisibility(View.GONE);
                    searchList = new ArrayList<>();
                    rvCategories.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                    txtNoSearchFound.setVisibility(View.GONE);
                    relativeProgress.setVisibility(View.GONE);
                }
            }
        });

        /* On press "Search" key perform search operation */
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchClick();
                    return true;
                }
                return false;
            }
        });
    }

    /* Search button click listener */
    @OnClick(R.id.imgSearch)
    void onSearchClick() {
        // The keyboard is hidden before validation, so it closes even when the query is rejected.
        hideKeyboard();
        // The empty check uses the raw text while the length rule uses the trimmed text: "   "
        // passes the first check and fails the second with the four-character message, and " abcd
        // " is sent untrimmed.
        if (!edtSearch.getText().toString().isEmpty()) {
            if (edtSearch.getText().toString().trim().length() >= 4) {
                callApi(edtSearch.getText().toString());
            } else {
                AppConstant.showSnackBar("Minimum 4 character required", linearMain);
            }

        } else {
            AppConstant.showSnackBar("Please enter search word", linearMain);
        }
    }

    /* Clear search text and show categories */
    @OnClick(R.id.imgClose)
    void onClearClick() {
        // While a request is in flight the tap does nothing, leaving the overlay and list state
        // for the callback to settle.
        if (!isApiCalling) {
            edtSearch.setText("");
            searchList = new ArrayList<>();
            rvCategories.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
            txtNoSearchFound.setVisibility(View.GONE);
            relativeProgress.setVisibility(View.GONE);
        }
    }

    /* Call api for search by query string and show result in list
     * If result not found then show the no-result text */
    private void callApi(String text) {
        if (AppConstant.isOnline(getActivity())) {
            // Every list is hidden and only the progress overlay shown until the callback decides
            // what to display.
            isApiCalling = true;
            rvCategories.setVisibility(View.GONE);
            rvSearch.setVisibility(View.GONE);
            txtNoSearchFound.setVisibility(View.GONE);
            relativeProgress.setVisibility(View.VISIBLE);
            // The body carries the session id under "s" plus the user id. The query itself goes
            // into the URL, URL-encoded, appended to SEARCH_API.
            JSONObject jsonObject = new JSONObject();
            // A failure while filling the body is only printed, so the request is still sent with
            // whatever fields were added.
            try {
                jsonObject.put("s", SecurePreferences.getStringPreference(getActivity(), "session_id"));
                jsonObject.put("user_id", SecurePreferences.getStringPreference(getActivity(), "user_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Uri.encode escapes spaces and reserved characters, so "cat videos" is appended as
            // "cat%20videos".
            WebApiHelper.callApiNewStyle(getActivity(), ApiHelper.SEARCH_API + Uri.encode(text), jsonObject, false, new CallBack() {
                @Override
                public void onResponse(String response, boolean isSuccess) {
                    // The flag and the overlay are reset first so that every outcome, including a
                    // parse exception caught below, ends with the progress hidden.
                    isApiCalling = false;
                    relativeProgress.setVisibility(View.GONE);
                    if (isSuccess) {
                        try {
                            JSONObject mainJsonObject = new JSONObject(response);
                            // Only the string "200" counts as success; any other status leaves the
                            // views as they were after the overlay was hidden.
                            if (mainJsonObject.getString("api_status").equals("200")) {
                                JSONArray dataArray = mainJsonObject.getJSONArray("data");
                                Gson gson = new Gson();
                                Type mainType = new TypeToken<List<VideosModel>>() {
                                }.getType();
                                searchList = new ArrayList<>();
                                searchList = gson.fromJson(dataArray.toString(), mainType);
                                // A non-empty result creates a new adapter each time; zero entries
                                // show the no-result text instead.
                                if (searchList.size() > 0) {
                                    rvSearch.setVisibility(View.VISIBLE);
                                    rvCategories.setVisibility(View.GONE);
                                    txtNoSearchFound.setVisibility(View.GONE);
                                    adapter = new SearchAdapter();
                                    rvSearch.setAdapter(adapter);
                                } else {
                                    rvSearch.setVisibility(View.GONE);
                                    rvCategories.setVisibility(View.GONE);
                                    txtNoSearchFound.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // On failure the response string is used as the message, shown both as a
                        // toast and a snackbar, and the categories list comes back.
                        relativeProgress.setVisibility(View.GONE);
                        rvCategories.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.GONE);
                        txtNoSearchFound.setVisibility(View.GONE);
                        showToast(1, response);
                        AppConstant.showSnackBar(response, linearMain);
                    }
                }
            });
        } else {
            AppConstant.showSnackBar("Please check internet connection", linearMain);
        }
    }

    /**
     * Adapter to show search result
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_search, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            // Position indexes the fragment's current searchList, the same field getItemCount
            // sizes, so count and data stay in step.
            VideosModel model = searchList.get(position);
            Glide.with(holder.itemView).load(model.getThumbnail()).into(holder.imgVideoThumb);
            holder.txtTitle.setText(model.getTitle());
            holder.txtUserName.setText(model.getOwner().getUsername());
            holder.txtDuration.setText(model.getDuration());
            // With 1200 views and a time text of "2 days ago" the line reads "1200 Views - 2 days
            // ago".
            holder.txtViewAndDate.setText(model.getViews() + " Views - " + model.getTimeAlpha());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the player fragment already in the holder is visible, the new video is
                    // loaded into it; otherwise a fresh player fragment replaces whatever the
                    // holder contains.
                    Fragment fragmentInstance = getFragmentManager().findFragmentById(R.id.fragment_player_holder);
                    if (fragmentInstance instanceof FullVideoViewFragment && fragmentInstance.isVisible()) {
                        ((FullVideoViewFragment) fragmentInstance).initializePlayers(model);
                    } else {
                        getFragmentManager().beginTransaction().replace(R.id.fragment_player_holder, new FullVideoViewFragment(model), "FullVideoViewFragment").commit();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads searchList at call time, so it follows the field after any reassignment.
            return searchList.size();
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor, matched by the annotated ids
         * against the row_search layout.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.imgVideoThumb)
            ImageView imgVideoThumb;
            @BindView(R.id.txtDuration)
            TextView txtDuration;
            @BindView(R.id.txtTitle)
            TextView txtTitle;
            @BindView(R.id.txtUserName)
            TextView txtUserName;
            @BindView(R.id.txtViewAndDate)
            TextView txtViewAndDate;
            @BindView(R.id.imgMore)
            ImageView imgMore;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adapter to show categories list
     */
    public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.MyViewHolder> {

        /**
         * Fixed at construction; initView passes an empty list when none is stored, so the count
         * is 0 rather than a failure.
         */
        ArrayList<CategoriesModel> categoriesList;

        public CategoriesAdapter(ArrayList<CategoriesModel> categoriesList) {
            this.categoriesList = categoriesList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_item_search_categories, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            CategoriesModel model = categoriesList.get(position);
            // Names are parsed as HTML, so an entity such as &amp; shows as its character.
            holder.txtCategoryName.setText(Html.fromHtml(model.getName()));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppConstant.loadFragmentFullMain(getFragmentManager(), new CategoriesVideoFragment(model), "CategoriesVideoFragment");
                }
            });
        }

        @Override
        public int getItemCount() {
            return categoriesList.size();
        }

        /**
         * Its one field is filled by ButterKnife.bind from the row_item_search_categories layout.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtCategoryName)
            TextView txtCategoryName;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onBack() {
    }

    /**
     * Toggles the soft keyboard with SHOW_FORCED; activity comes from the superclass, and this
     * runs only when the screen opens from Home.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Uses the window token of the fragment's root view, so it relies on onCreateView having
     * returned; its callers are click and editor actions, which occur only after that.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
}
