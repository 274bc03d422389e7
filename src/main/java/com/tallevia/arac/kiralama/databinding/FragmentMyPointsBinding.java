/*
 * Wraps the view tree inflated from R.layout.fragment_my_points in one object whose public final
 * fields hold typed references to nineteen of its descendant views, with getRoot returning the
 * NestedScrollView at the top. Both inflate overloads end in bind, which is the only caller of the
 * private constructor. bind looks up each required id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance always has every
 * field non-null. The two RecyclerView fields are only references: nothing here gives them an
 * adapter or layout manager.
 */
package com.tallevia.arac.kiralama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.tallevia.arac.kiralama.R;

public final class FragmentMyPointsBinding implements ViewBinding {
  /**
   * Filled by casting the view handed to bind, so a tree whose outermost view is not a
   * NestedScrollView fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accountProfileInformation;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout earnedParapuanButton;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final TextView myPoints;

  @NonNull
  public final TextView parapuanAllEarnParapuan;

  @NonNull
  public final LinearLayout parapuanEarnHistory;

  @NonNull
  public final TextView parapuanEarnTotal;

  @NonNull
  public final LinearLayout parapuanUseHistory;

  @NonNull
  public final TextView parapuanUsedTotal;

  /**
   * bind only finds this list; the caller must set its adapter and layout manager before it can
   * show items, and the same holds for pointsUsedRecyclerview.
   */
  @NonNull
  public final RecyclerView pointsUnUsedRecyclerview;

  @NonNull
  public final RecyclerView pointsUsedRecyclerview;

  @NonNull
  public final TextView pontsTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout unUsedParapuanLayoutholder;

  @NonNull
  public final LinearLayout unUsedParapuans;

  @NonNull
  public final LinearLayout unusedholder;

  @NonNull
  public final LinearLayout usedParapuanButton;

  @NonNull
  public final RelativeLayout usedParapuanLayoutholder;

  /**
   * Private, so bind is its only caller; it stores each argument unchecked, relying on bind's null
   * checks.
   */
  private FragmentMyPointsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountProfileInformation, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout earnedParapuanButton, @NonNull LinearLayout holder,
      @NonNull TextView myPoints, @NonNull TextView parapuanAllEarnParapuan,
      @NonNull LinearLayout parapuanEarnHistory, @NonNull TextView parapuanEarnTotal,
      @NonNull LinearLayout parapuanUseHistory, @NonNull TextView parapuanUsedTotal,
      @NonNull RecyclerView pointsUnUsedRecyclerview, @NonNull RecyclerView pointsUsedRecyclerview,
      @NonNull TextView pontsTitle, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout unUsedParapuanLayoutholder, @NonNull LinearLayout unUsedParapuans,
      @NonNull LinearLayout unusedholder, @NonNull LinearLayout usedParapuanButton,
      @NonNull RelativeLayout usedParapuanLayoutholder) {
    this.rootView = rootView;
    this.accountProfileInformation = accountProfileInformation;
    this.appBarLayout = appBarLayout;
    this.earnedParapuanButton = earnedParapuanButton;
    this.holder = holder;
    this.myPoints = myPoints;
    this.parapuanAllEarnParapuan = parapuanAllEarnParapuan;
    this.parapuanEarnHistory = parapuanEarnHistory;
    this.parapuanEarnTotal = parapuanEarnTotal;
    this.parapuanUseHistory = parapuanUseHistory;
    this.parapuanUsedTotal = parapuanUsedTotal;
    this.pointsUnUsedRecyclerview = pointsUnUsedRecyclerview;
    this.pointsUsedRecyclerview = pointsUsedRecyclerview;
    this.pontsTitle = pontsTitle;
    this.toolbar = toolbar;
    this.unUsedParapuanLayoutholder = unUsedParapuanLayoutholder;
    this.unUsedParapuans = unUsedParapuans;
    this.unusedholder = unusedholder;
    this.usedParapuanButton = usedParapuanButton;
    this.usedParapuanLayoutholder = usedParapuanLayoutholder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent, because LayoutInflater would otherwise return
    // parent instead of the layout's root, which bind needs; parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.fragment_my_points, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so a failing bind leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout; lookups search the views under rootView, and the
   * binding keeps rootView itself as its root.
   */
  @NonNull
  public static FragmentMyPointsBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so after a break it names the view that was
    // missing.
    int id;
    // A failed lookup breaks out to the throw below, and success leaves through the return at the
    // end of the block, so the throw is reached only for a missing view.
    missingId: {
      id = R.id.account_profile_information;
      LinearLayout accountProfileInformation = ViewBindings.findChildViewById(rootView, id);
      if (accountProfileInformation == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.earned_parapuan_button;
      LinearLayout earnedParapuanButton = ViewBindings.findChildViewById(rootView, id);
      if (earnedParapuanButton == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.my_points;
      TextView myPoints = ViewBindings.findChildViewById(rootView, id);
      if (myPoints == null) {
        break missingId;
      }

      id = R.id.parapuan_all_earn_parapuan;
      TextView parapuanAllEarnParapuan = ViewBindings.findChildViewById(rootView, id);
      if (parapuanAllEarnParapuan == null) {
        break missingId;
      }

      id = R.id.parapuan_earn_history;
      LinearLayout parapuanEarnHistory = ViewBindings.findChildViewById(rootView, id);
      if (parapuanEarnHistory == null) {
        break missingId;
      }

      id = R.id.parapuan_earn_total;
      TextView parapuanEarnTotal = ViewBindings.findChildViewById(rootView, id);
      if (parapuanEarnTotal == null) {
        break missingId;
      }

      id = R.id.parapuan_use_history;
      LinearLayout parapuanUseHistory = ViewBindings.findChildViewById(rootView, id);
      if (parapuanUseHistory == null) {
        break missingId;
      }

      id = R.id.parapuan_used_total;
      TextView parapuanUsedTotal = ViewBindings.findChildViewById(rootView, id);
      if (parapuanUsedTotal == null) {
        break missingId;
      }

      // The assignment casts the found view to RecyclerView; a different view class under this id
      // raises ClassCastException rather than the missing-view error.
      id = R.id.points_un_used_recyclerview;
      RecyclerView pointsUnUsedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pointsUnUsedRecyclerview == null) {
        break missingId;
      }

      id = R.id.points_used_recyclerview;
      RecyclerView pointsUsedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pointsUsedRecyclerview == null) {
        break missingId;
      }

      id = R.id.ponts_title;
      TextView pontsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pontsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.un_used_parapuan_layoutholder;
      RelativeLayout unUsedParapuanLayoutholder = ViewBindings.findChildViewById(rootView, id);
      if (unUsedParapuanLayoutholder == null) {
        break missingId;
      }

      id = R.id.un_used_parapuans;
      LinearLayout unUsedParapuans = ViewBindings.findChildViewById(rootView, id);
      if (unUsedParapuans == null) {
        break missingId;
      }

      id = R.id.unusedholder;
      LinearLayout unusedholder = ViewBindings.findChildViewById(rootView, id);
      if (unusedholder == null) {
        break missingId;
      }

      id = R.id.used_parapuan_button;
      LinearLayout usedParapuanButton = ViewBindings.findChildViewById(rootView, id);
      if (usedParapuanButton == null) {
        break missingId;
      }

      id = R.id.used_parapuan_layoutholder;
      RelativeLayout usedParapuanLayoutholder = ViewBindings.findChildViewById(rootView, id);
      if (usedParapuanLayoutholder == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; rootView is cast only here, so a missing
      // id is reported before a wrong root type is.
      return new FragmentMyPointsBinding((NestedScrollView) rootView, accountProfileInformation,
          appBarLayout, earnedParapuanButton, holder, myPoints, parapuanAllEarnParapuan,
          parapuanEarnHistory, parapuanEarnTotal, parapuanUseHistory, parapuanUsedTotal,
          pointsUnUsedRecyclerview, pointsUsedRecyclerview, pontsTitle, toolbar,
          unUsedParapuanLayoutholder, unUsedParapuans, unusedholder, usedParapuanButton,
          usedParapuanLayoutholder);
    }
    // With several ids absent, the first in lookup order wins; for example, if holder and toolbar
    // are both missing, id equals R.id.holder and the resource name ends with id/holder.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that wants to recover from an incomplete layout
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
