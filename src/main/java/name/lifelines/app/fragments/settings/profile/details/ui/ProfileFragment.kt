/*
 * Shows the signed-in user's profile in a draggable bottom sheet, lets the user edit it, and acts
 * as the Moxy view that ProfilePresenter drives. onViewCreated wires the buttons, applies the
 * theme, builds the gender dropdown and then asks the presenter to load the profile; the presenter
 * answers through fillProfile, the loading and dialog-button toggles and updateAvatar. Any edit to
 * a watched field shows Save and Cancel and locks logout and password reset. Save builds a copy of
 * presenter.profile from the fields, and a picked image is copied into the cache directory before
 * upload. The close icon, the back press and dragging the sheet fully down each pop
 * NavigationStack and exit the router.
 */
package name.lifelines.app.fragments.settings.profile.details.ui

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.dornetia.app.models.AuthType
import com.dornetia.app.models.Gender
import com.dornetia.app.models.Profile
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import name.lifelines.app.R
import name.lifelines.app.Screens
import name.lifelines.app.base.NavigationStack
import name.lifelines.app.databinding.FragmentProfileBinding
import name.lifelines.app.extensions.getFileName
import name.lifelines.app.extensions.hideKeyboard
import name.lifelines.app.extensions.icon
import name.lifelines.app.fragments.settings.profile.details.presenter.ProfilePresenter
import name.lifelines.app.fragments.settings.profile.details.view.ProfileFragmentView
import name.lifelines.app.utils.BackButtonHandler
import name.lifelines.app.utils.BaseTheme
import name.lifelines.app.utils.DateFormatTextWatcher
import name.lifelines.app.utils.LightTheme
import name.lifelines.app.utils.OnBackClickListener
import name.lifelines.app.utils.OnSingleClickListener
import name.lifelines.app.utils.RoundedCornersTransform
import name.lifelines.app.utils.ThemeManager
import name.lifelines.app.extensions.navigateTo

/**
 * Hilt-injected fragment on the Moxy fragment base; it is also registered with the host activity's
 * BackButtonHandler while resumed.
 */
@AndroidEntryPoint(MvpAppCompatFragment::class)
class ProfileFragment : Hilt_ProfileFragment(), ProfileFragmentView, OnBackClickListener {
    /**
     * Built through the injected provider on first access, so presenterProvider must be injected
     * before anything touches presenter.
     */
    val presenter: ProfilePresenter by moxyPresenter { presenterProvider.get()}

    @Inject
    lateinit var presenterProvider: Provider<ProfilePresenter>

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var router: Router

    private lateinit var binding: FragmentProfileBinding

    private var backButtonHandler: BackButtonHandler? = null

    /**
     * Set only by updateTheme; configureDropDownInEditTextView, updateInputLayoutColors and the
     * avatar loaders read it, so updateTheme has to run first.
     */
    private lateinit var currentTheme: BaseTheme
    /**
     * Holds the gender labels in R.array.genders order; fillProfile picks its items by position.
     */
    lateinit var adapter: ArrayAdapter<String>

    @Inject
    lateinit var themeManager: ThemeManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The back listener is held only between onResume and onPause, so a paused fragment never
     * receives back presses.
     */
    override fun onPause() {
        super.onPause()
        backButtonHandler?.removeBackClickListener(this)
        backButtonHandler = null
    }

    override fun onResume() {
        super.onResume()
        // Assumes the host activity implements BackButtonHandler; the cast throws otherwise.
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    /**
     * Drops the dropdown adapter and child views when the fragment is destroyed; the init check
     * covers a fragment whose view was never created.
     */
    override fun onDestroy() {
        if (this::binding.isInitialized) {
            binding.genderTextField.setAdapter(null)
            binding.root.removeAllViews()
        }

        super.onDestroy()
    }

    /**
     * Lets the presenter register the same back listener as onResume, casting the activity in the
     * same way.
     */
    override fun addBackButtonListener() {
        backButtonHandler = activity as BackButtonHandler
        backButtonHandler?.addBackClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()
        binding.btnChoosePhoto.elevation = 12f
        binding.btnChoosePhoto.setOnClickListener {
            // API 33 and later use the media-images permission; older releases use external
            // storage read.
            val permission = if (Build.VERSION.SDK_INT >= 33) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            // On denial the result arrives in onRequestPermissionsResult, which opens the picker
            // only if the user grants access.
            if (context?.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED){
                requestPermissions(arrayOf(permission), PERMISSION_CODE)
            }else {
                chooseImageGallery()
            }
        }
        binding.iconCloseContainer.setOnClickListener { onBackClick() }
        binding.settingsBtn.setOnClickListener(
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // The navigation runs on the main thread 70 ms after the click, because the
                    // timer emits on the computation scheduler and observeOn switches threads.
                    Completable.timer(70, TimeUnit.MILLISECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            val screen = Screens.Settings()
                            // Each forward navigation pushes its screen onto NavigationStack so
                            // that every exit path can pop it again.
                            NavigationStack.addDestination(screen)
                            router.navigateTo(screen, false)
                        }
                }
            }
        )
        binding.btnResetPassword.setOnClickListener {
            val screen = Screens.ResetPassword()
            NavigationStack.addDestination(screen)
            router.navigateTo(screen, false)
        }
        binding.btnLogout.setOnClickListener {
            presenter.logout()
        }
        binding.btnSave.setOnClickListener {
            sendProfileUpdate()
        }
        binding.btnCancel.setOnClickListener {
            resetProfile()
        }
        // The date-format watcher is attached here, before configureTextChangeListeners adds the
        // change watcher to the same field.
        binding.birthdayTextField.addTextChangedListener (DateFormatTextWatcher(binding.birthdayTextField))
        // Must precede configureDropDownInEditTextView, which reads currentTheme to choose the
        // item layout.
        updateTheme()
        configureDropDownInEditTextView()
        // Loading is requested only after all listeners and theme colors are in place, so
        // fillProfile always finds a configured view.
        presenter.onAttach()
        presenter.loadProfile()
    }

    /**
     * Called by the presenter; from then on any text change, including a programmatic setText,
     * calls showDialogButtons.
     */
    override fun configureTextChangeListeners() {
        binding.nameTextField.addTextChangedListener(textChangedListener)
        binding.pseudonymTextField.addTextChangedListener(textChangedListener)
        binding.genderTextField.addTextChangedListener(textChangedListener)
        binding.birthdayTextField.addTextChangedListener(textChangedListener)
    }

    override fun hideDialogButtons() {
        binding.dialogButtons.visibility = View.GONE
        binding.btnLogout.isEnabled = true
        binding.btnLogout.alpha = 1f
        binding.btnResetPassword.alpha = 1f
        binding.btnResetPassword.isEnabled = true
    }

    /**
     * While unsaved edits are pending, logout and reset password are dimmed to half opacity and
     * disabled; hideDialogButtons restores both.
     */
    override fun showDialogButtons() {
        binding.dialogButtons.visibility = View.VISIBLE
        binding.btnLogout.alpha = 0.5f
        binding.btnResetPassword.alpha = 0.5f
        binding.btnLogout.isEnabled = false
        binding.btnResetPassword.isEnabled = false
    }

    override fun hideLoadingView() {
        binding.loadingView.visibility = View.GONE
        binding.profileContainer.visibility = View.VISIBLE
    }

    override fun showLoadingView() {
        binding.loadingView.isVisible = true
        // INVISIBLE rather than GONE keeps the container's space in the layout while the loading
        // view is shown.
        binding.profileContainer.visibility = View.INVISIBLE
    }

    private fun configureDropDownInEditTextView() {
        val items = resources.getStringArray(R.array.genders).toList().toTypedArray()
        // The light and dark item layouts make the dropdown rows match the active theme.
        val id = if (currentTheme is LightTheme) R.layout.li_dropdown_menu_item else R.layout.li_dropdown_menu_item_dark
        adapter = ArrayAdapter(requireContext(), id, items)
        binding.genderTextField.setAdapter(adapter)
    }

    override fun close() {
        hideKeyboard()
        NavigationStack.popDestination()
        router.exit()
    }

    override fun resetProfile() {
        presenter.resetProfile()
        hideKeyboard()
    }

    /**
     * Reads all four fields and sends a copy of presenter.profile in which only username, full
     * name, gender and birthday change.
     */
    override fun sendProfileUpdate() {
        val selectedItem = binding.genderTextField.text.toString()

        // Only the first and second literal labels map to M and F; any other text, including an
        // empty field, becomes N.
        val gender = when (selectedItem) {
            "Мужской" -> Gender.M
            "Женский" -> Gender.F
            else -> {
                Gender.N
            }
        }
        val username = binding.pseudonymTextField.text.toString()
        val birthday = binding.birthdayTextField.text.toString()
        // The birthday must match dd.MM.yyyy: "05.03.1990" parses to 1990-03-05, while an empty or
        // partial string such as "05.03" is sent as a null birthday instead of failing.
        val date = try {
            LocalDate.parse(birthday, DateTimeFormatter.ofPattern("dd.MM.yyyy"))
        } catch(e: DateTimeParseException) {
            null
        }
        val fullname = binding.nameTextField.text.toString()


        val profile = presenter.profile.copy(username = username, fullName = fullname, gender = gender, birthDay = date)

        presenter.updateProfile(profile)

        hideKeyboard()
    }

    /**
     * Reads the current theme and recolors every themed view; it can be called again later to
     * re-apply colors.
     */
    override fun updateTheme() {
        currentTheme = themeManager.getCurrentTheme()

        binding.genderTextField.setTextColor(currentTheme.textPrimaryColor())
        binding.genderTextField.setDropDownBackgroundResource(currentTheme.alertDialogBackgroundDrawable())

        updateInputLayoutColors(binding.nameTextInputLayout)
        updateInputLayoutColors(binding.birthdayTextInputLayout)
        updateInputLayoutColors(binding.pseudonymTextInputLayout)
        updateInputLayoutColors(binding.genderTextInputLayout)

        binding.nameTextField.setTextColor(currentTheme.textPrimaryColor())
        binding.birthdayTextField.setTextColor(currentTheme.textPrimaryColor())
        binding.pseudonymTextField.setTextColor(currentTheme.textPrimaryColor())

        binding.profileTitle.setTextColor(currentTheme.textTimeColor())
        binding.information.setTextColor(currentTheme.textTimeColor())
        binding.loginFromTitle.setTextColor(currentTheme.textPrimaryColor())
        binding.loginFrom.setTextColor(currentTheme.textPrimaryColor())
        binding.profileInformationTitle.setTextColor(currentTheme.textTimeColor())
        binding.profilePhotoTitle.setTextColor(currentTheme.textTimeColor())
        binding.emailHint.setTextColor(currentTheme.textTimeColor())
        binding.emailHint.setBackgroundColor(currentTheme.dialogBackgroundColor())
        binding.emailTv.setTextColor(currentTheme.textPrimaryColor())
        binding.fragmentProfile.background.setTint(currentTheme.dialogBackgroundColor())
        binding.loginFromIcon.setColorFilter(currentTheme.textSecondaryColor())
        binding.textSettings.setTextColor(currentTheme.textTimeColor())
        binding.btnChoosePhoto.setTextColor(currentTheme.segmentSelectedColor())
        binding.btnChoosePhoto.background.setColorFilter(currentTheme.dialogBackgroundColor(), PorterDuff.Mode.SRC_IN)
        binding.btnResetPassword.background.setColorFilter(currentTheme.dialogBackgroundColor(), PorterDuff.Mode.SRC_IN)
        binding.btnCancel.setBackgroundResource(currentTheme.alertDialogBackgroundDrawable())
        binding.btnCancel.setTextColor(currentTheme.textSecondaryColor())
        // The Save text color is fixed by theme type rather than taken from the theme object.
        binding.btnSave.setTextColor(Color.parseColor(if (currentTheme is LightTheme) "#FFFFFF" else "#DDDDDD"))
        binding.shadowSettingsNav.background.setColorFilter(currentTheme.dialogBackgroundColor(), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Order matters: the single boxStrokeColor assigned after the state list overrides that list's
     * focused stroke color.
     */
    private fun updateInputLayoutColors(inputLayout: TextInputLayout) {
        inputLayout.setBoxStrokeColorStateList(currentTheme.registrationInputLayoutOutlineColor())
        inputLayout.boxStrokeColor = currentTheme.userCommentRatedColor()
        inputLayout.setBoxBackgroundColor(currentTheme.dialogBackgroundColor())
        inputLayout.defaultHintTextColor = ColorStateList.valueOf(currentTheme.textTimeColor())
        inputLayout.hintTextColor = ColorStateList.valueOf(currentTheme.userCommentRatedColor())
    }

    /**
     * Fills the form from a loaded profile; reset password and the email row appear only for email
     * sign-in.
     */
    override fun fillProfile(profile: Profile) {
        binding.btnResetPassword.visibility = if (profile.authSource == AuthType.EMAIL) View.VISIBLE else View.GONE

        binding.nameTextField.setText(profile.fullName)
        binding.pseudonymTextField.setText(profile.username)
        profile.birthDay?.let { binding.birthdayTextField.setText(it.toString()) }

        // Requires a non-null gender; positions 0, 1 and 2 assume R.array.genders lists M, F and N
        // in that order.
        val selectedItemIndex = when(profile.gender!!){
            Gender.M -> 0
            Gender.F -> 1
            Gender.N -> 2
        }

        // Passing false sets the text without filtering the dropdown list.
        binding.genderTextField.setText(adapter.getItem(selectedItemIndex), false)
        binding.loginFrom.text = profile.authSource.type
        binding.loginFromIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), profile.authSource.icon))

        // Writes the birthday last, in the dd.MM.yyyy pattern that sendProfileUpdate parses, so
        // saving unchanged fields keeps the same date; a null birthday leaves the field empty.
        binding.birthdayTextField.setText(profile.birthDay?.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))

        if (profile.authSource == AuthType.EMAIL) {
            binding.emailGroup.visibility = View.VISIBLE
            binding.emailTv.text = profile.login
        }

        // With no photo the loading view is hidden at once; otherwise Picasso's success and error
        // callbacks both hide it, so it is never left showing.
        if (profile.photo.isNullOrEmpty()) {
            hideLoadingView()
        } else {
            // Clears the avatar's background resource before Picasso draws the rounded,
            // center-cropped photo.
            binding.userAvatar.setBackgroundResource(0)
            picasso.load("https://media.example/files/${profile.photo}")
                .fit()
                .centerCrop()
                .error(currentTheme.iconNavUserDrawable())
                .placeholder(currentTheme.iconNavUserDrawable())
                .transform(RoundedCornersTransform(16))
                .into(binding.userAvatar, object: Callback{
                    override fun onSuccess() {
                        hideLoadingView()
                    }

                    override fun onError(e: Exception?) {
                        hideLoadingView()
                    }
                })
        }
        // Runs last because the setText calls above trigger textChangedListener, which shows the
        // dialog buttons; hiding them here makes a freshly filled form count as unedited.
        hideDialogButtons()
    }

    /**
     * The picker's result comes back to onActivityResult under IMAGE_CHOOSE.
     */
    private fun chooseImageGallery(){
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(
            Intent.createChooser(intent, "Выберите изображение"),
            IMAGE_CHOOSE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when(requestCode){
            PERMISSION_CODE -> {
                // Only one permission is requested, so the first grant result decides whether the
                // picker opens.
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    chooseImageGallery()
                } else{
                    Toast.makeText(context, "Доступ к файлам запрещен", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Requires the image request code, an OK result and a non-null URI; anything else is
        // ignored.
        if(requestCode == IMAGE_CHOOSE && resultCode == RESULT_OK && data?.data != null){
            val uri = data.data

            // Copy the picked image into the cache directory before uploading it
            val pfd = requireContext().contentResolver.openFileDescriptor(uri, "r", null)
            if (pfd != null) {
                val fileDescriptor = pfd.fileDescriptor
                val inputStream = FileInputStream(fileDescriptor)
                val cacheDir = requireContext().cacheDir
                // The cache file takes the content's display name, so picking a file whose name
                // matches an earlier pick overwrites that cached copy.
                val file = File(cacheDir, requireContext().contentResolver.getFileName(uri))
                // The copy and upload happen only when the resolved file sits directly in the
                // cache directory: "photo.jpg" passes, while a name like "../x.jpg" resolves to
                // the parent directory and is skipped with no upload.
                if (file.canonicalFile.parentFile == cacheDir.canonicalFile) {
                    val outputStream = FileOutputStream(file)
                    // Both streams are closed by use after copying, before the presenter receives
                    // the file.
                    inputStream.use { input ->
                        outputStream.use { output ->
                            input.copyTo(output)
                        }
                    }
                    presenter.uploadImage(file)
                }
            }
            pfd?.close()
        }
    }

    /**
     * Shows the loading view and loads the newly uploaded avatar scaled to fit inside the view
     * rather than cropped; both callbacks hide the loading view again.
     */
    override fun updateAvatar(path: String) {
        showLoadingView()
        picasso.load("https://media.example/files/${path}")
            .fit()
            .centerInside()
            .error(currentTheme.iconNavUserDrawable())
            .placeholder(currentTheme.iconNavUserDrawable())
            .transform(RoundedCornersTransform(16))
            .into(binding.userAvatar, object: Callback{
                override fun onSuccess() {
                    hideLoadingView()
                }

                override fun onError(e: Exception?) {
                    hideLoadingView()
                }
            })
    }

    /**
     * Returns true when this fragment consumed the press by popping its NavigationStack entry and
     * exiting.
     */
    override fun onBackClick(): Boolean {
        // A screen opened over this one (settings, reset password) alone takes the press.
        if (parentFragmentManager.findFragmentById(id) !== this) return false
        NavigationStack.popDestination()
        router.exit()
        return true
    }

    /**
     * The peek height equals the full display height, so the collapsed sheet already covers the
     * screen, and dragging it down moves toward hidden.
     */
    private fun configureBottomSheet() {
        // Shared by both callbacks: cleared when the sheet is fully hidden and set on the first
        // state change other than expanded.
        var isOpen = false
        val behavior = BottomSheetBehavior.from(binding.swipeContainer)

        val display = activity?.windowManager?.defaultDisplay
        val displayHeight = display?.height

        behavior.peekHeight = displayHeight as Int

        // Dims the background while the sheet is dragged and closes the screen once it is fully hidden
        behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset of -1 means the sheet is fully hidden, which closes the screen the
                // same way as a back press.
                if (slideOffset == -1f) {
                    isOpen = false
                    NavigationStack.popDestination()
                    router.exit()
                } else {
                    // Background dimming follows the drag: offset 0 gives alpha 192, offset -0.5
                    // gives 96, fading toward 0 as the sheet nears hidden.
                    binding.root.background.alpha = ((slideOffset + 1) * 192).toInt()
                }
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Resets the dim to 192 once per opening, on the first state change that is not
                // expanded.
                if (newState != BottomSheetBehavior.STATE_EXPANDED && !isOpen) {
                    isOpen = true
                    binding.root.background.alpha = 192
                }
            }
        })
    }

    /**
     * Every watched field change shows Save and Cancel; the before and after callbacks are not
     * needed.
     */
    val textChangedListener = object : TextWatcher {
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            showDialogButtons()
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun afterTextChanged(p0: Editable?) {}
    }

    companion object {
        /**
         * Distinct request codes tell the picker result apart from the permission result.
         */
        private const val IMAGE_CHOOSE = 200
        private const val PERMISSION_CODE = 1001

        /**
         * Each read of this getter creates a new fragment instance.
         */
        val newInstance get() = ProfileFragment()
    }
}
