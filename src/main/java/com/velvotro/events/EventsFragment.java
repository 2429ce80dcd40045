/*
 * Hosts a three-page ViewPager2 of event lists: upcoming at 0, the user's bookings at 1 and
 * completed at 2. Three text labels act as the tabs. A label click and a swipe both end in the
 * same upcoming, mybooking and completed methods, which restyle the labels, play a slide animation
 * and move the pager when the animation ends. Swipes arrive through the page-change callback
 * registered in initCode, clicks through the view binding. onResume reads a stored
 * "isEventPayment" flag to jump once to the bookings page, then clears it.
 */
package com.velvotro.events;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.velvotro.R;
import com.velvotro.utils.FincasysTextView;
import com.velvotro.utils.PreferenceManager;

import io.paperdb.Paper;

@SuppressLint("NonConstantResourceId")
public class EventsFragment extends Fragment {
    private final int pos = 0;
    @BindView(R.id.EventsFragment_tabs_event)
    public TabLayout tabLayout;
    @BindView(R.id.EventsFragment_viewPager_event)
    public ViewPager2 viewPager;
    @BindView(R.id.EventsFragment_ps_bare)
    public ProgressBar ps_bare;
    @BindView(R.id.EventsFragment_lin_root)
    public RelativeLayout linearLayout;
    @BindView(R.id.EventsFragment_completed)
    public FincasysTextView completed;
    @BindView(R.id.EventsFragment_mybooking)
    public FincasysTextView mybooking;
    @BindView(R.id.EventsFragment_upcoming)
    public FincasysTextView upcoming;
    /**
     * Both animations are loaded once per view and shared by all three tab methods. Each call to
     * setAnimationListener replaces the previous listener on the shared instance, so the most
     * recent tab method decides which page the end of the animation opens.
     */
    public Animation left;
    public Animation right;

    private PreferenceManager preferenceManager;
    private Unbinder unbinder;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_events, container, false);

        // Binding has to happen before the label texts are set below, because the label fields
        // stay null until then. The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        preferenceManager = new PreferenceManager(getActivity());

        // Animation
        left =AnimationUtils.loadAnimation(getActivity(),R.anim.anim_slide_in_left);
        right = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_slide_in_right);

        // Label texts are localized strings looked up in PreferenceManager by the keys shown, not
        // fixed layout text.
        completed.setText(preferenceManager.getJSONKeyStringObject("completed"));
        upcoming.setText(preferenceManager.getJSONKeyStringObject("upcoming"));
        mybooking.setText(preferenceManager.getJSONKeyStringObject("my_booking"));

        Paper.init(requireActivity());

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The pager is moved to page 1 before mybooking() runs. With the current item already 1,
        // mybooking takes its no-animation branch and only restyles the labels. The flag is then
        // cleared, so the jump happens once each time the flag is set.
        if (preferenceManager.getKeyValueBoolean("isEventPayment")){
            viewPager.setCurrentItem(1);
            mybooking();
            preferenceManager.setKeyValueBoolean("isEventPayment",false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus reset makes repeated calls harmless. The binding's own unbind throws
        // IllegalStateException if it is called a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initCode runs straight after this and swaps both back synchronously, hiding the progress
        // bar and showing the root layout.
        ps_bare.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        initCode();
    }

    /**
     * The adapter is built with this fragment as its host, so the child pages belong to this
     * fragment rather than to the activity. An offscreen limit of 3 with only 3 pages keeps every
     * page alive once it has been created, so switching tabs does not rebuild them.
     */
    private void initCode() {
        ps_bare.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        ViewPagerAdapter adapter = new ViewPagerAdapter(this);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Keeps the labels in step with swipes. Position 0 maps to upcoming, 1 to mybooking and
        // any other position to completed. The pager already reports the new page as current when
        // this fires, so the tab method normally takes its restyle-only branch. For example,
        // swiping to page 2 calls completed(), which sees current item 2 and just recolours the
        // labels.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            @SuppressLint("NonConstantResourceId")
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (upcoming.getBackground() != getActivity().getDrawable(R.drawable.building_resource_selected_tab_bg)) {
                        upcoming();
                    }
                } else if (position == 1) {
                    if (mybooking.getBackground() != getActivity().getDrawable(R.drawable.building_resource_selected_tab_bg)) {
                        mybooking();
                    }
                } else {
                    if (completed.getBackground() != getActivity().getDrawable(R.drawable.building_resource_selected_tab_bg)) {
                        completed();
                    }
                }
            }
        });
    }

    /**
     * Coming from another page, this highlights the completed label, slides it in from the right
     * and hides the other two labels during the slide. The pager moves to page 2 when the
     * animation ends. Already on page 2, it only restyles all three labels without animating.
     */
    @OnClick(R.id.EventsFragment_completed)
    @SuppressLint("ResourceAsColor")
    public void completed() {
        if (viewPager.getCurrentItem() != 2) {
            completed.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
            completed.setTextColor(getActivity().getResources().getColor(R.color.white));

            completed.startAnimation(right);
            mybooking.setVisibility(View.INVISIBLE);
            upcoming.setVisibility(View.INVISIBLE);

            mybooking.setBackground(null);
            mybooking.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

            // The listener is attached just after startAnimation. It still receives the end
            // callback, because the animation advances only on later frames.
            right.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mybooking.setVisibility(View.VISIBLE);
                    upcoming.setVisibility(View.VISIBLE);
                    // Moving to page 2 fires onPageSelected(2), which calls completed() again.
                    // That second call takes the restyle-only branch, since the current item is
                    // now 2.
                    viewPager.setCurrentItem(2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {

            completed.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
            completed.setTextColor(getActivity().getResources().getColor(R.color.white));

            mybooking.setBackground(null);
            mybooking.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

            upcoming.setBackground(null);
            upcoming.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        }
    }

    @OnClick(R.id.EventsFragment_mybooking)
    @SuppressLint("ResourceAsColor")
    public void mybooking() {
        if (viewPager.getCurrentItem() != 1) {
            // Upcoming is the left neighbour, so only the upcoming label's styling needs clearing
            // on this path.
            if (viewPager.getCurrentItem() == 0) {
                mybooking.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
                mybooking.setTextColor(getActivity().getResources().getColor(R.color.white));

                mybooking.startAnimation(right);
                upcoming.setVisibility(View.INVISIBLE);
                completed.setVisibility(View.INVISIBLE);

                upcoming.setBackground(null);
                upcoming.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

                right.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        upcoming.setVisibility(View.VISIBLE);
                        completed.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(1);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            } else if (viewPager.getCurrentItem() == 2) {
                mybooking.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
                mybooking.setTextColor(getActivity().getResources().getColor(R.color.white));

                mybooking.startAnimation(left);
                completed.setVisibility(View.INVISIBLE);
                upcoming.setVisibility(View.INVISIBLE);

                completed.setBackground(null);
                completed.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

                left.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        completed.setVisibility(View.VISIBLE);
                        upcoming.setVisibility(View.VISIBLE);
                        // Setting the page here fires onPageSelected(1), which re-enters mybooking
                        // on its restyle-only branch.
                        viewPager.setCurrentItem(1);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });


            }
        } else {
            mybooking.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
            mybooking.setTextColor(getActivity().getResources().getColor(R.color.white));

            upcoming.setBackground(null);
            upcoming.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

            completed.setBackground(null);
            completed.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        }
    }

    @OnClick(R.id.EventsFragment_upcoming)
    @SuppressLint("ResourceAsColor")
    public void upcoming() {
        if (viewPager.getCurrentItem() != 0) {
            mybooking.setVisibility(View.INVISIBLE);
            completed.setVisibility(View.INVISIBLE);

            mybooking.setBackground(null);
            mybooking.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

            upcoming.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
            upcoming.setTextColor(getActivity().getResources().getColor(R.color.white));

            upcoming.startAnimation(left);

            left.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mybooking.setVisibility(View.VISIBLE);
                    completed.setVisibility(View.VISIBLE);
                    // Page 0 triggers onPageSelected(0). Because the current item is now 0, the
                    // follow-up upcoming() call only restyles.
                    viewPager.setCurrentItem(0);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {

            upcoming.setBackground(getActivity().getResources().getDrawable(R.drawable.building_resource_selected_tab_bg));
            upcoming.setTextColor(getActivity().getResources().getColor(R.color.white));

            mybooking.setBackground(null);
            mybooking.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

            completed.setBackground(null);
            completed.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Builds a new child fragment for each position: 0 gives upcoming, 2 gives completed and any
     * other position gives the booked list. In practice that other position is 1. The count of 3
     * matches the three labels and the position checks in onPageSelected.
     */
    public static class ViewPagerAdapter extends FragmentStateAdapter {

        /**
         * This is the activity-hosted variant; initCode uses the Fragment constructor instead.
         */
        public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public ViewPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return new UpcomingEventsFragment();
            } else if (position == 2) {
                return new CompletedEventsFragment();
            } else {
                return new MyBookedEventFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
