/*
 * Binds every required view of the profile layout to a typed field, so callers need no lookups of
 * their own. The caller inflates the layout with either inflate method, both of which end in bind,
 * or passes an already inflated root straight to bind. bind looks up each child by ID in a fixed
 * order and builds an instance only when every lookup succeeds. Otherwise it throws, naming the
 * first ID it could not find. The root must be a CoordinatorLayout, and it is exposed both through
 * getRoot and as mainContainer.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gigamole.library.ShadowLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import name.lifelines.app.R;

/**
 * Holds one final reference per required view. The private constructor is called only from bind,
 * after every null check has passed, so no field of a built instance is null.
 */
public final class FragmentProfileBinding implements ViewBinding {

    /**
     * Each field is public, final and assigned once in the constructor. Pairs such as
     * birthdayTextField and birthdayTextInputLayout are found separately by their own IDs, so
     * neither is derived from the other.
     */
    public final TextInputEditText birthdayTextField;
    public final TextInputLayout birthdayTextInputLayout;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnChoosePhoto;
    public final AppCompatButton btnLogout;
    public final AppCompatButton btnResetPassword;
    public final AppCompatButton btnSave;
    public final LinearLayout dialogButtons;
    public final RelativeLayout emailGroup;
    public final TextView emailHint;
    public final TextView emailTv;
    public final LinearLayout fragmentProfile;
    /**
     * Unlike the other text fields, this one is an AutoCompleteTextView. The layout's view with
     * this ID must be that type or a subclass: findChildViewById returns through an unchecked
     * generic cast, so a mismatch shows up as a ClassCastException at the assignment in bind, not
     * as a missing view.
     */
    public final AutoCompleteTextView genderTextField;
    public final TextInputLayout genderTextInputLayout;
    public final AppCompatImageView iconClose;
    public final FrameLayout iconCloseContainer;
    public final TextView information;
    public final LinearLayout informationGroup;
    /**
     * Held as a plain View, so any view type with this ID passes the lookup. Callers must cast it
     * themselves to use subclass methods.
     */
    public final View line;
    public final LinearLayout loadingView;
    public final TextView loginFrom;
    public final ImageView loginFromIcon;
    public final TextView loginFromTitle;
    /**
     * Not found by ID: bind sets it to the root view itself, so it is the same object that getRoot
     * returns.
     */
    public final CoordinatorLayout mainContainer;
    public final TextInputEditText nameTextField;
    public final TextInputLayout nameTextInputLayout;
    public final ConstraintLayout profileContainer;
    public final LinearLayoutCompat profileInformationGroup;
    public final TextView profileInformationTitle;
    public final LinearLayout profilePhotoSettingsGroup;
    public final TextView profilePhotoTitle;
    public final TextView profileTitle;
    public final TextInputEditText pseudonymTextField;
    public final TextInputLayout pseudonymTextInputLayout;
    public final NestedScrollView scrollContainer;
    public final ImageButton settingsBtn;
    public final ShadowLayout shadowSettingsNav;
    public final LinearLayout swipeContainer;
    public final TextView textSettings;
    public final LinearLayout topContainer;
    public final ImageView userAvatar;

    /**
     * Kept private and reached through getRoot. It refers to the same object as mainContainer.
     */
    private final CoordinatorLayout rootView;

    /**
     * Only stores references and checks nothing, so the non-null guarantee rests entirely on bind,
     * its one caller. The arguments in bind's call must match this parameter order one for one.
     * Many parameters share a type, such as TextView or LinearLayout, so swapping two of them
     * would still compile but bind the wrong views.
     */
    private FragmentProfileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextInputEditText birthdayTextField,
            @NonNull TextInputLayout birthdayTextInputLayout,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnChoosePhoto,
            @NonNull AppCompatButton btnLogout, @NonNull AppCompatButton btnResetPassword,
            @NonNull AppCompatButton btnSave, @NonNull LinearLayout dialogButtons,
            @NonNull RelativeLayout emailGroup, @NonNull TextView emailHint,
            @NonNull TextView emailTv, @NonNull LinearLayout fragmentProfile,
            @NonNull AutoCompleteTextView genderTextField,
            @NonNull TextInputLayout genderTextInputLayout,
            @NonNull AppCompatImageView iconClose,
            @NonNull FrameLayout iconCloseContainer, @NonNull TextView information,
            @NonNull LinearLayout informationGroup, @NonNull View line,
            @NonNull LinearLayout loadingView, @NonNull TextView loginFrom,
            @NonNull ImageView loginFromIcon, @NonNull TextView loginFromTitle,
            @NonNull CoordinatorLayout mainContainer,
            @NonNull TextInputEditText nameTextField,
            @NonNull TextInputLayout nameTextInputLayout,
            @NonNull ConstraintLayout profileContainer,
            @NonNull LinearLayoutCompat profileInformationGroup,
            @NonNull TextView profileInformationTitle,
            @NonNull LinearLayout profilePhotoSettingsGroup,
            @NonNull TextView profilePhotoTitle, @NonNull TextView profileTitle,
            @NonNull TextInputEditText pseudonymTextField,
            @NonNull TextInputLayout pseudonymTextInputLayout,
            @NonNull NestedScrollView scrollContainer, @NonNull ImageButton settingsBtn,
            @NonNull ShadowLayout shadowSettingsNav, @NonNull LinearLayout swipeContainer,
            @NonNull TextView textSettings, @NonNull LinearLayout topContainer,
            @NonNull ImageView userAvatar) {
        this.rootView = rootView;
        this.birthdayTextField = birthdayTextField;
        this.birthdayTextInputLayout = birthdayTextInputLayout;
        this.btnCancel = btnCancel;
        this.btnChoosePhoto = btnChoosePhoto;
        this.btnLogout = btnLogout;
        this.btnResetPassword = btnResetPassword;
        this.btnSave = btnSave;
        this.dialogButtons = dialogButtons;
        this.emailGroup = emailGroup;
        this.emailHint = emailHint;
        this.emailTv = emailTv;
        this.fragmentProfile = fragmentProfile;
        this.genderTextField = genderTextField;
        this.genderTextInputLayout = genderTextInputLayout;
        this.iconClose = iconClose;
        this.iconCloseContainer = iconCloseContainer;
        this.information = information;
        this.informationGroup = informationGroup;
        this.line = line;
        this.loadingView = loadingView;
        this.loginFrom = loginFrom;
        this.loginFromIcon = loginFromIcon;
        this.loginFromTitle = loginFromTitle;
        this.mainContainer = mainContainer;
        this.nameTextField = nameTextField;
        this.nameTextInputLayout = nameTextInputLayout;
        this.profileContainer = profileContainer;
        this.profileInformationGroup = profileInformationGroup;
        this.profileInformationTitle = profileInformationTitle;
        this.profilePhotoSettingsGroup = profilePhotoSettingsGroup;
        this.profilePhotoTitle = profilePhotoTitle;
        this.profileTitle = profileTitle;
        this.pseudonymTextField = pseudonymTextField;
        this.pseudonymTextInputLayout = pseudonymTextInputLayout;
        this.scrollContainer = scrollContainer;
        this.settingsBtn = settingsBtn;
        this.shadowSettingsNav = shadowSettingsNav;
        this.swipeContainer = swipeContainer;
        this.textSettings = textSettings;
        this.topContainer = topContainer;
        this.userAvatar = userAvatar;
    }

    /**
     * Returns the same view that bind received, already cast, so it is the top of the bound
     * hierarchy and identical to mainContainer.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater ignores the root's layout_ attributes and the view is
     * attached nowhere. The caller has to add it to a container itself.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the profile layout and then binds it. parent may be null only when attachToParent
     * is false, because attaching calls parent.addView directly and would throw on null.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater use parent only to build layout params for the root and return
        // the root itself. With true it would return parent, and bind would then search the wrong
        // view and cast it to CoordinatorLayout.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // Adds the root as parent's last child, using the layout params built during
            // inflation.
            parent.addView(root);
        }
        // Binding runs after attaching. If a required view is missing, the root has already been
        // added to parent when bind throws.
        return bind(root);
    }

    /**
     * Builds the binding from an inflated root. Each required ID is stored in id just before its
     * lookup, so after a break the variable still names the view that was not found. Lookups
     * follow field order: if both birthday_textField and user_avatar are missing, only
     * birthday_textField is reported.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // When the block completes normally it always ends in the return, so the code after it
        // runs only when some lookup came back null.
        missingId:
        {
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries this ID. The check right after turns that null into a break instead of a
            // null field.
            id = R.id.birthday_textField;
            TextInputEditText birthdayTextField = ViewBindings.findChildViewById(rootView, id);
            if (birthdayTextField == null) {
                break missingId;
            }

            id = R.id.birthday_textInputLayout;
            TextInputLayout birthdayTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (birthdayTextInputLayout == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_choose_photo;
            AppCompatButton btnChoosePhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnChoosePhoto == null) {
                break missingId;
            }

            id = R.id.btn_logout;
            AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.btn_reset_password;
            AppCompatButton btnResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPassword == null) {
                break missingId;
            }

            id = R.id.btn_save;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.dialog_buttons;
            LinearLayout dialogButtons = ViewBindings.findChildViewById(rootView, id);
            if (dialogButtons == null) {
                break missingId;
            }

            id = R.id.email_group;
            RelativeLayout emailGroup = ViewBindings.findChildViewById(rootView, id);
            if (emailGroup == null) {
                break missingId;
            }

            id = R.id.email_hint;
            TextView emailHint = ViewBindings.findChildViewById(rootView, id);
            if (emailHint == null) {
                break missingId;
            }

            id = R.id.email_Tv;
            TextView emailTv = ViewBindings.findChildViewById(rootView, id);
            if (emailTv == null) {
                break missingId;
            }

            id = R.id.fragment_profile;
            LinearLayout fragmentProfile = ViewBindings.findChildViewById(rootView, id);
            if (fragmentProfile == null) {
                break missingId;
            }

            id = R.id.gender_textField;
            AutoCompleteTextView genderTextField = ViewBindings.findChildViewById(rootView, id);
            if (genderTextField == null) {
                break missingId;
            }

            id = R.id.gender_textInputLayout;
            TextInputLayout genderTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (genderTextInputLayout == null) {
                break missingId;
            }

            id = R.id.icon_close;
            AppCompatImageView iconClose = ViewBindings.findChildViewById(rootView, id);
            if (iconClose == null) {
                break missingId;
            }

            id = R.id.icon_close_container;
            FrameLayout iconCloseContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconCloseContainer == null) {
                break missingId;
            }

            id = R.id.information;
            TextView information = ViewBindings.findChildViewById(rootView, id);
            if (information == null) {
                break missingId;
            }

            id = R.id.information_group;
            LinearLayout informationGroup = ViewBindings.findChildViewById(rootView, id);
            if (informationGroup == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.login_from;
            TextView loginFrom = ViewBindings.findChildViewById(rootView, id);
            if (loginFrom == null) {
                break missingId;
            }

            id = R.id.login_from_icon;
            ImageView loginFromIcon = ViewBindings.findChildViewById(rootView, id);
            if (loginFromIcon == null) {
                break missingId;
            }

            id = R.id.login_from_title;
            TextView loginFromTitle = ViewBindings.findChildViewById(rootView, id);
            if (loginFromTitle == null) {
                break missingId;
            }

            // The root itself is this field, so no ID is looked up or checked here, and id keeps
            // the previous value. The cast throws ClassCastException if the root is not a
            // CoordinatorLayout. It runs only after every earlier lookup succeeded, so a wrong
            // root type combined with an earlier missing view reports the missing view instead.
            CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

            id = R.id.name_textField;
            TextInputEditText nameTextField = ViewBindings.findChildViewById(rootView, id);
            if (nameTextField == null) {
                break missingId;
            }

            id = R.id.name_textInputLayout;
            TextInputLayout nameTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameTextInputLayout == null) {
                break missingId;
            }

            id = R.id.profile_container;
            ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
            if (profileContainer == null) {
                break missingId;
            }

            id = R.id.profile_information_group;
            LinearLayoutCompat profileInformationGroup = ViewBindings.findChildViewById(rootView, id);
            if (profileInformationGroup == null) {
                break missingId;
            }

            id = R.id.profile_information_title;
            TextView profileInformationTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileInformationTitle == null) {
                break missingId;
            }

            id = R.id.profile_photo_settings_group;
            LinearLayout profilePhotoSettingsGroup = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoSettingsGroup == null) {
                break missingId;
            }

            id = R.id.profile_photo_title;
            TextView profilePhotoTitle = ViewBindings.findChildViewById(rootView, id);
            if (profilePhotoTitle == null) {
                break missingId;
            }

            id = R.id.profile_title;
            TextView profileTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileTitle == null) {
                break missingId;
            }

            id = R.id.pseudonym_textField;
            TextInputEditText pseudonymTextField = ViewBindings.findChildViewById(rootView, id);
            if (pseudonymTextField == null) {
                break missingId;
            }

            id = R.id.pseudonym_textInputLayout;
            TextInputLayout pseudonymTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (pseudonymTextInputLayout == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.settings_btn;
            ImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
            if (settingsBtn == null) {
                break missingId;
            }

            id = R.id.shadow_settings_nav;
            ShadowLayout shadowSettingsNav = ViewBindings.findChildViewById(rootView, id);
            if (shadowSettingsNav == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            LinearLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.text_settings;
            TextView textSettings = ViewBindings.findChildViewById(rootView, id);
            if (textSettings == null) {
                break missingId;
            }

            id = R.id.top_container;
            LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // This is the last lookup. Once it succeeds, id is no longer read.
            id = R.id.user_avatar;
            ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
            if (userAvatar == null) {
                break missingId;
            }

            // Reached only when all lookups returned views. The cast repeats the one made for
            // mainContainer, so the root and mainContainer end up as the same object.
            return new FragmentProfileBinding((CoordinatorLayout) rootView, birthdayTextField,
                    birthdayTextInputLayout, btnCancel, btnChoosePhoto, btnLogout,
                    btnResetPassword, btnSave, dialogButtons, emailGroup, emailHint, emailTv,
                    fragmentProfile, genderTextField, genderTextInputLayout, iconClose,
                    iconCloseContainer, information, informationGroup, line, loadingView,
                    loginFrom, loginFromIcon, loginFromTitle, mainContainer, nameTextField,
                    nameTextInputLayout, profileContainer, profileInformationGroup,
                    profileInformationTitle, profilePhotoSettingsGroup, profilePhotoTitle,
                    profileTitle, pseudonymTextField, pseudonymTextInputLayout, scrollContainer,
                    settingsBtn, shadowSettingsNav, swipeContainer, textSettings, topContainer,
                    userAvatar);
        }
        // getResourceName turns the numeric ID into its full name in package:type/entry form. A
        // missing btn_save therefore reads as a name ending in id/btn_save. It throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no throws clause,
        // and no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
