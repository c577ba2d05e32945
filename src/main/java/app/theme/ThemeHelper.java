/*
 * Reads the theme name saved under the preference key "ThemeSelected" and maps it to that theme's
 * colours, drawables and style id. The default theme is used when nothing is saved or when the
 * name matches none of the six known themes. Every theme getter re-reads the preference through
 * getSelectedTheme on each call, so a new choice takes effect on the next lookup with no cache to
 * clear. Some getters return a colour int with alpha, while others return a six-digit hex string
 * without it. Alongside sit attribute id arrays, argument and index checks whose messages come
 * from the %s formatter, UTF-8 decoding and byte escaping helpers, a script method dispatcher, and
 * callback methods reached through the shared INSTANCE.
 */
package app.theme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import ads.AdWebView;
import ads.FailureHandler;
import ads.InvalidDataException;
import ads.ObjectConsumer;

import com.google.protobuf.ByteString;
import com.pririlin.IndianAccountingStandards.R;

import engine.Evaluator;

import flags.ValueSupplier;

import app.notes.PrefHelper;

import runtime.ByteSequence;
import runtime.FlagConfig;
import runtime.ScriptArgs;
import runtime.ScriptFunction;
import runtime.ScriptObject;
import runtime.ScriptString;
import runtime.ScriptValue;

import tasks.ResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ThemeHelper implements ObjectConsumer, ResultListener, FailureHandler, ValueSupplier {

    /**
     * One shared instance to pass wherever an implemented callback interface is expected. Since
     * there are no fields, no call leaves anything behind that a later call could see.
     */
    public static final ThemeHelper INSTANCE = new ThemeHelper();

    /**
     * Attribute id lists in the shape Context.obtainStyledAttributes takes. The index a reader
     * uses in the returned TypedArray is the id's position in the array, so inserting, removing or
     * reordering an id shifts every later index. Ids come from several R classes: the framework
     * android.R, library R classes and the app's own R. In every array that holds framework ids,
     * those ids come first.
     */
    public static final int[] APP_BAR_LAYOUT_ATTRS = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus,
            android.R.attr.keyboardNavigationCluster, com.karumi.dexter.R.attr.elevation,
            com.karumi.dexter.R.attr.expanded, com.karumi.dexter.R.attr.liftOnScroll,
            R.attr.liftOnScrollColor,
            R.attr.liftOnScrollTargetViewId,
            R.attr.statusBarForeground};
    /**
     * Three ids, so a TypedArray built from this array has indexes 0 to 2: scroll effect, scroll
     * flags, then scroll interpolator.
     */
    public static final int[] APP_BAR_LAYOUT_CHILD_ATTRS = {R.attr.layout_scrollEffect,
            com.karumi.dexter.R.attr.layout_scrollFlags, com.karumi.dexter.R.attr.layout_scrollInterpolator};
    /**
     * Positions 0 to 2 hold the framework max width, max height and elevation. The other
     * twenty-one ids follow, from backgroundTint at 3 through shouldRemoveExpandedCorners at 23.
     */
    public static final int[] BOTTOM_SHEET_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            com.karumi.dexter.R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset,
            com.karumi.dexter.R.attr.behavior_fitToContents,
            R.attr.behavior_halfExpandedRatio,
            com.karumi.dexter.R.attr.behavior_hideable, com.karumi.dexter.R.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags,
            R.attr.behavior_significantVelocityThreshold,
            com.karumi.dexter.R.attr.behavior_skipCollapsed,
            R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets,
            R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets,
            R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.shouldRemoveExpandedCorners};
    /**
     * The framework text and state ids fill positions 0 to 6, in this order: text appearance,
     * size, colour, ellipsize, max width, text and checkable. The checked icon attributes start at
     * index 7.
     */
    public static final int[] CHIP_ATTRS = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            com.karumi.dexter.R.attr.checkedIcon, com.karumi.dexter.R.attr.checkedIconEnabled,
            R.attr.checkedIconTint,
            com.karumi.dexter.R.attr.checkedIconVisible, com.karumi.dexter.R.attr.chipBackgroundColor,
            com.karumi.dexter.R.attr.chipCornerRadius, com.karumi.dexter.R.attr.chipEndPadding,
            com.karumi.dexter.R.attr.chipIcon, com.karumi.dexter.R.attr.chipIconEnabled,
            com.karumi.dexter.R.attr.chipIconSize, com.karumi.dexter.R.attr.chipIconTint,
            com.karumi.dexter.R.attr.chipIconVisible, com.karumi.dexter.R.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize,
            com.karumi.dexter.R.attr.chipStartPadding, com.karumi.dexter.R.attr.chipStrokeColor,
            com.karumi.dexter.R.attr.chipStrokeWidth,
            R.attr.chipSurfaceColor, com.karumi.dexter.R.attr.closeIcon,
            com.karumi.dexter.R.attr.closeIconEnabled, com.karumi.dexter.R.attr.closeIconEndPadding,
            com.karumi.dexter.R.attr.closeIconSize, com.karumi.dexter.R.attr.closeIconStartPadding,
            com.karumi.dexter.R.attr.closeIconTint, com.karumi.dexter.R.attr.closeIconVisible,
            R.attr.ensureMinTouchTargetSize,
            com.karumi.dexter.R.attr.hideMotionSpec, com.karumi.dexter.R.attr.iconEndPadding,
            com.karumi.dexter.R.attr.iconStartPadding, com.karumi.dexter.R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            com.karumi.dexter.R.attr.showMotionSpec, com.karumi.dexter.R.attr.textEndPadding,
            com.karumi.dexter.R.attr.textStartPadding};
    public static final int[] CLOCK_FACE_ATTRS = {R.attr.clockFaceBackgroundColor,
            R.attr.clockNumberTextColor};
    /**
     * materialCircleRadius sits at index 1 here and at index 0 in CIRCLE_RADIUS_ATTRS, so the same
     * attribute is read at a different position depending on which array was passed.
     */
    public static final int[] CLOCK_HAND_ATTRS = {R.attr.clockHandColor,
            R.attr.materialCircleRadius,
            R.attr.selectorSize};
    /**
     * AUTO_HIDE_BEHAVIOR_ATTRS holds only the first entry of this array, so index 0 means
     * auto-hide in both arrays.
     */
    public static final int[] AUTO_HIDE_SHRINK_BEHAVIOR_ATTRS = {com.karumi.dexter.R.attr.behavior_autoHide,
            R.attr.behavior_autoShrink};
    public static final int[] AUTO_HIDE_BEHAVIOR_ATTRS = {com.karumi.dexter.R.attr.behavior_autoHide};
    public static final int[] FOREGROUND_ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity,
            com.karumi.dexter.R.attr.foregroundInsidePadding};
    public static final int[] AUTO_COMPLETE_TEXT_ATTRS = {android.R.attr.inputType, android.R.attr.popupElevation,
            R.attr.simpleItemLayout,
            R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems};
    /**
     * Background is at 0, the four framework insets at 1 to 4 and checkable at 5. Library and app
     * ids start at 6 with backgroundTint.
     */
    public static final int[] BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable,
            com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.cornerRadius, com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.icon,
            com.karumi.dexter.R.attr.iconGravity, com.karumi.dexter.R.attr.iconPadding,
            com.karumi.dexter.R.attr.iconSize, com.karumi.dexter.R.attr.iconTint, com.karumi.dexter.R.attr.iconTintMode,
            com.karumi.dexter.R.attr.rippleColor, R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            com.karumi.dexter.R.attr.strokeColor, com.karumi.dexter.R.attr.strokeWidth,
            R.attr.toggleCheckedStateOnClick};
    /**
     * Framework enabled is at index 0, ahead of the three selection ids.
     */
    public static final int[] BUTTON_GROUP_ATTRS = {android.R.attr.enabled,
            R.attr.checkedButton,
            R.attr.selectionRequired,
            com.karumi.dexter.R.attr.singleSelection};
    public static final int[] CALENDAR_ATTRS = {android.R.attr.windowFullscreen,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.nestedScrollable,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle};
    /**
     * Framework insets in left, right, top, bottom order take positions 0 to 3, before the item
     * fill, shape, stroke and text colour ids.
     */
    public static final int[] CALENDAR_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom, R.attr.itemFillColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemStrokeColor,
            R.attr.itemStrokeWidth,
            com.karumi.dexter.R.attr.itemTextColor};
    /**
     * The framework button id is at 0 and an AppCompat id at 1, followed by library and app ids
     * for icon, tint, state and error.
     */
    public static final int[] CHECKBOX_ATTRS = {android.R.attr.button, androidx.appcompat.R.attr.buttonCompat,
            R.attr.buttonIcon,
            R.attr.buttonIconTint,
            R.attr.buttonIconTintMode,
            com.karumi.dexter.R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled,
            R.attr.checkedState,
            R.attr.errorAccessibilityLabel,
            R.attr.errorShown,
            R.attr.useMaterialThemeColors};
    public static final int[] RADIO_BUTTON_ATTRS = {com.karumi.dexter.R.attr.buttonTint,
            R.attr.useMaterialThemeColors};
    public static final int[] SHAPE_ATTRS = {R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay};
    /**
     * Both line-height arrays hold two different line-height ids: the framework one at index 1 and
     * the library one at index 2. Only index 0 differs, letter spacing here and text appearance in
     * LINE_HEIGHT_TEXT_ATTRS.
     */
    public static final int[] LINE_HEIGHT_APPEARANCE_ATTRS = {android.R.attr.letterSpacing, android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight};
    public static final int[] LINE_HEIGHT_TEXT_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight,
            com.karumi.dexter.R.attr.lineHeight};
    public static final int[] TIME_PICKER_ATTRS = {R.attr.clockIcon,
            R.attr.keyboardIcon};
    public static final int[] TOOLBAR_ATTRS = {R.attr.logoAdjustViewBounds,
            R.attr.logoScaleType,
            R.attr.navigationIconTint,
            R.attr.subtitleCentered,
            R.attr.titleCentered};
    public static final int[] CIRCLE_RADIUS_ATTRS = {R.attr.materialCircleRadius};
    public static final int[] OVERLAP_TOP_ATTRS = {com.karumi.dexter.R.attr.behavior_overlapTop};
    /**
     * Five corner family ids take positions 0 to 4, in the order shared, bottom-left,
     * bottom-right, top-left, top-right. The sizes follow in the same order at 5 to 9, so a
     * corner's size index is its family index plus five. For example, the top-left family is at 3
     * and its size at 8.
     */
    public static final int[] CORNER_ATTRS = {R.attr.cornerFamily,
            R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight,
            R.attr.cornerFamilyTopLeft,
            R.attr.cornerFamilyTopRight,
            R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft,
            R.attr.cornerSizeBottomRight,
            R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight};
    /**
     * Starts with the same three framework ids as BOTTOM_SHEET_ATTRS, then adds a sibling view id
     * and the two shape ids.
     */
    public static final int[] SIDE_SHEET_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            com.karumi.dexter.R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.coplanarSiblingViewId,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay};
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth,
            R.attr.actionTextColorAlpha,
            R.attr.animationMode,
            R.attr.backgroundOverlayColorAlpha,
            com.karumi.dexter.R.attr.backgroundTint, com.karumi.dexter.R.attr.backgroundTintMode,
            com.karumi.dexter.R.attr.elevation, com.karumi.dexter.R.attr.maxActionInlineWidth,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay};
    /**
     * fontFamily appears twice with different ids: the framework one at index 10 and the library
     * one at 12. Text size is at 0 and the AppCompat text locale comes last at 15.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, com.karumi.dexter.R.attr.fontFamily,
            com.karumi.dexter.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.textAllCaps,
            androidx.appcompat.R.attr.textLocale};
    public static final int[] TEXT_INPUT_EDIT_TEXT_ATTRS = {R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * Seven framework ids take positions 0 to 6 (enabled, hint colour, max and min width, hint,
     * max and min ems). They are followed by the box, counter, end icon, error, helper, hint,
     * password toggle, placeholder, prefix, shape, start icon and suffix groups, in that order.
     */
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            com.karumi.dexter.R.attr.boxBackgroundColor, com.karumi.dexter.R.attr.boxBackgroundMode,
            com.karumi.dexter.R.attr.boxCollapsedPaddingTop, com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusBottomStart, com.karumi.dexter.R.attr.boxCornerRadiusTopEnd,
            com.karumi.dexter.R.attr.boxCornerRadiusTopStart, com.karumi.dexter.R.attr.boxStrokeColor,
            R.attr.boxStrokeErrorColor,
            com.karumi.dexter.R.attr.boxStrokeWidth,
            R.attr.boxStrokeWidthFocused,
            com.karumi.dexter.R.attr.counterEnabled, com.karumi.dexter.R.attr.counterMaxLength,
            com.karumi.dexter.R.attr.counterOverflowTextAppearance,
            R.attr.counterOverflowTextColor,
            com.karumi.dexter.R.attr.counterTextAppearance,
            R.attr.counterTextColor,
            R.attr.endIconCheckable,
            R.attr.endIconContentDescription,
            R.attr.endIconDrawable,
            R.attr.endIconMinSize,
            R.attr.endIconMode,
            R.attr.endIconScaleType,
            R.attr.endIconTint,
            R.attr.endIconTintMode,
            R.attr.errorAccessibilityLiveRegion,
            R.attr.errorContentDescription,
            com.karumi.dexter.R.attr.errorEnabled,
            R.attr.errorIconDrawable,
            R.attr.errorIconTint,
            R.attr.errorIconTintMode,
            com.karumi.dexter.R.attr.errorTextAppearance,
            R.attr.errorTextColor,
            R.attr.expandedHintEnabled,
            com.karumi.dexter.R.attr.helperText, com.karumi.dexter.R.attr.helperTextEnabled,
            com.karumi.dexter.R.attr.helperTextTextAppearance,
            R.attr.helperTextTextColor,
            com.karumi.dexter.R.attr.hintAnimationEnabled, com.karumi.dexter.R.attr.hintEnabled,
            com.karumi.dexter.R.attr.hintTextAppearance,
            R.attr.hintTextColor,
            com.karumi.dexter.R.attr.passwordToggleContentDescription, com.karumi.dexter.R.attr.passwordToggleDrawable,
            com.karumi.dexter.R.attr.passwordToggleEnabled, com.karumi.dexter.R.attr.passwordToggleTint,
            com.karumi.dexter.R.attr.passwordToggleTintMode,
            R.attr.placeholderText,
            R.attr.placeholderTextAppearance,
            R.attr.placeholderTextColor,
            R.attr.prefixText,
            R.attr.prefixTextAppearance,
            R.attr.prefixTextColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.startIconCheckable,
            R.attr.startIconContentDescription,
            R.attr.startIconDrawable,
            R.attr.startIconMinSize,
            R.attr.startIconScaleType,
            R.attr.startIconTint,
            R.attr.startIconTintMode,
            R.attr.suffixText,
            R.attr.suffixTextAppearance,
            R.attr.suffixTextColor};
    /**
     * Framework text appearance is at 0, then the two library enforcement flags at 1 and 2.
     */
    public static final int[] THEME_ENFORCEMENT_ATTRS = {android.R.attr.textAppearance, com.karumi.dexter.R.attr.enforceMaterialTheme,
            com.karumi.dexter.R.attr.enforceTextAppearance};
    /**
     * Framework colour, alpha and lStar take positions 0 to 2, then library alpha is at 3 and app
     * lStar at 4. The two alpha entries are distinct ids, as are the two lStar entries.
     */
    public static final int[] COLOR_STATE_ITEM_ATTRS = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            com.karumi.dexter.R.attr.alpha, R.attr.lStar};
    /**
     * All entries except the last come from the library R class. The system font family id from
     * the app's R class closes the list at index 6.
     */
    public static final int[] FONT_PROVIDER_ATTRS = {com.karumi.dexter.R.attr.fontProviderAuthority,
            com.karumi.dexter.R.attr.fontProviderCerts, com.karumi.dexter.R.attr.fontProviderFetchStrategy,
            com.karumi.dexter.R.attr.fontProviderFetchTimeout, com.karumi.dexter.R.attr.fontProviderPackage,
            com.karumi.dexter.R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily};
    /**
     * Five framework font ids take positions 0 to 4 (font, weight, style, ttc index, variation
     * settings). Five library ids follow at 5 to 9 in a different order (font, style, variation
     * settings, weight, ttc index), so matching names do not sit five apart.
     */
    public static final int[] FONT_ATTRS = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.font,
            com.karumi.dexter.R.attr.fontStyle, com.karumi.dexter.R.attr.fontVariationSettings,
            com.karumi.dexter.R.attr.fontWeight, com.karumi.dexter.R.attr.ttcIndex};
    /**
     * All twelve ids are framework ones. The three colours are split: start and end colour are at
     * 0 and 1, and the centre colour is at 7.
     */
    public static final int[] GRADIENT_ATTRS = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
            android.R.attr.endY};
    /**
     * Two framework ids: colour at 0 and offset at 1.
     */
    public static final int[] GRADIENT_ITEM_ATTRS = {android.R.attr.color, android.R.attr.offset};

    /**
     * Sets nothing, as the class has no fields to set.
     */
    public ThemeHelper() {}

    /**
     * Discards its argument and builds the same stateless object as the no-argument constructor.
     */
    public ThemeHelper(Object unused) {}

    /**
     * Returns the saved theme name, or the AppThemeDefault string resource when the saved value is
     * empty. Every theme getter below that takes only a Context starts here, so a change to the
     * key or to the fallback reaches all of them.
     */
    public static String getSelectedTheme(Context context) {
        String selectedTheme = PrefHelper.getString("ThemeSelected", context);

        // An empty string equals, ignoring case, only another empty string, so a value made of
        // spaces is kept and passed on as the theme name.
        if (selectedTheme.equalsIgnoreCase("")) {

            // The fallback is the text of the default theme's own string resource, so it can
            // satisfy the AppThemeDefault branch of each getter.
            selectedTheme = context.getResources().getString(R.string.AppThemeDefault);
        }

        return selectedTheme;

    }

    /**
     * Picks the title text colour for the saved theme and returns it as "#RRGGBB" text. The colour
     * starts as the default and the chain below has no else, so a name that matches none of the
     * six themes keeps the default colour.
     */
    public static String getTitleTextColorHex(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int backgroundColor = context.getResources().getColor(R.color.title_text_color_default);
        // Each branch asks ThemeNames.isTheme whether the saved name is the theme behind one
        // string resource. The first match ends the chain, so the tests run in the order Default,
        // Black, NightMode, RoyalBlue, Lime, Teal.
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            // Reassigns the value the initialiser already holds, so a Default match and an unknown
            // name give the same colour.
            backgroundColor = context.getResources().getColor(R.color.title_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & backgroundColor));

        // The mask 0xFFFFFF above drops the alpha byte, and %06X pads to six upper-case hex
        // digits. For example, 0xFF336699 gives "#336699", and 0x80000A0B gives "#000A0B", so any
        // transparency in the resource is lost.
        return hexColor;

    }


    /**
     * Makes the same theme-to-colour choice as getTitleTextColorHex, but returns the full ARGB int
     * with alpha kept. A change to either method's resource list has to be copied to the other to
     * keep the two in step.
     */
    public static int getTitleTextColorValue(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int backgroundColor = context.getResources().getColor(R.color.title_text_color_default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            backgroundColor = context.getResources().getColor(R.color.title_text_color_teal);

        }

        return backgroundColor;

    }


    /**
     * Looks up the style by name at run time with Resources.getIdentifier instead of through an
     * R.style field. A style name missing from the package yields 0, and this method returns that
     * 0 unchanged.
     */
    public static int getAppThemeResId(Context context) {

        // This initial 0 is never returned, since every branch, the else included, assigns a
        // lookup result.
        int AppThemeId = 0;
        String selectedTheme = getSelectedTheme(context);

        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            // The default theme maps to the style named "AppTheme". The other five themes use a
            // style name equal to their string resource's name.
            AppThemeId = context.getResources().getIdentifier("AppTheme", "style", context.getPackageName());

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            AppThemeId = context.getResources().getIdentifier("AppThemeBlack", "style", context.getPackageName());
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            AppThemeId = context.getResources().getIdentifier("AppThemeNightMode", "style", context.getPackageName());


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            AppThemeId = context.getResources().getIdentifier("AppThemeRoyalBlue", "style", context.getPackageName());


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            AppThemeId = context.getResources().getIdentifier("AppThemeLime", "style", context.getPackageName());


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            AppThemeId = context.getResources().getIdentifier("AppThemeTeal", "style", context.getPackageName());

        } else {
            // A saved name that matches no theme falls back to the default style instead of
            // returning 0.
            AppThemeId = context.getResources().getIdentifier("AppTheme", "style", context.getPackageName());
        }


        return AppThemeId;

    }


    /**
     * Returns the primary colour as an ARGB int. Unlike the hex getters, this method starts with
     * no value and relies on the final else to cover unknown names.
     */
    public static int getPrimaryColor(Context context) {

        String selectedTheme = getSelectedTheme(context);

        // Declared without a value. Java's definite-assignment rule is met only because every
        // branch, the else included, assigns it, so removing the else would stop the method
        // compiling.
        int primaryColor;
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            primaryColor = context.getResources().getColor(R.color.colorPrimaryDefault);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            primaryColor = context.getResources().getColor(R.color.colorPrimaryBlack);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            primaryColor = context.getResources().getColor(R.color.colorPrimaryNightMode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            primaryColor = context.getResources().getColor(R.color.colorPrimaryRoyalBlue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            primaryColor = context.getResources().getColor(R.color.colorPrimaryLime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            primaryColor = context.getResources().getColor(R.color.colorPrimaryteal);

        } else {
            primaryColor = context.getResources().getColor(R.color.colorPrimaryDefault);
        }


        return primaryColor;

    }


    /**
     * Takes the theme name from the caller instead of reading the preference, so it can resolve
     * the node colour for any theme, not only the saved one. A name matching none of the six
     * themes gets the default node colour.
     */
    public static int getDefaultSingleNodeColor(String selectedTheme, Context context) {

        int defaultNodeColor;

        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {

            defaultNodeColor = context.getResources().getColor(R.color.default_single_node);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            defaultNodeColor = context.getResources().getColor(R.color.default_single_node_Black);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            defaultNodeColor = context.getResources().getColor(R.color.default_single_node_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            defaultNodeColor = context.getResources().getColor(R.color.default_single_node_royal_blue);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            defaultNodeColor = context.getResources().getColor(R.color.default_single_node_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            defaultNodeColor = context.getResources().getColor(R.color.default_single_node_teal);
        } else {
            defaultNodeColor = context.getResources().getColor(R.color.default_single_node);
        }

        return defaultNodeColor;

    }

    /**
     * Returns the main background gradient for the saved theme through Resources.getDrawable. A
     * name that matches none of the six themes gets the default gradient.
     */
    public static Drawable getMainGradientDrawable(Context context) {
        String selectedTheme = getSelectedTheme(context);

        Drawable mainBackgroundDrawable;
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {

            mainBackgroundDrawable = context.getResources().getDrawable(R.drawable.background_main_gradient);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            mainBackgroundDrawable = context.getResources().getDrawable(R.drawable.background_main_gradient_black);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            mainBackgroundDrawable = context.getResources().getDrawable(R.drawable.background_main_gradient_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            mainBackgroundDrawable = context.getResources().getDrawable(R.drawable.background_main_gradient_royal_blue);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            mainBackgroundDrawable = context.getResources().getDrawable(R.drawable.background_main_gradient_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            mainBackgroundDrawable = context.getResources().getDrawable(R.drawable.background_main_gradient_teal);
        } else {
            mainBackgroundDrawable = context.getResources().getDrawable(R.drawable.background_main_gradient);
        }

        return mainBackgroundDrawable;

    }


    /**
     * Notes heading colour as an ARGB int. Each theme has its own resource, and the final else
     * repeats the Default one for unknown names.
     */
    public static int getNotesHeadingTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int headingTextColor;

        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            headingTextColor = context.getResources().getColor(R.color.notes_heading_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            headingTextColor = context.getResources().getColor(R.color.notes_heading_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            headingTextColor = context.getResources().getColor(R.color.notes_heading_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            headingTextColor = context.getResources().getColor(R.color.notes_heading_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            headingTextColor = context.getResources().getColor(R.color.notes_heading_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            headingTextColor = context.getResources().getColor(R.color.notes_heading_text_color_teal);

        } else {
            headingTextColor = context.getResources().getColor(R.color.notes_heading_text_color_default);
        }

        return headingTextColor;

    }


    /**
     * Sub-text colour under note headings. It follows the same six-way choice as the heading
     * colour, with the default as the fallback.
     */
    public static int getNotesHeadingSubTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int notesHeadingSubTextColor;

        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            notesHeadingSubTextColor = context.getResources().getColor(R.color.notes_heading_sub_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            notesHeadingSubTextColor = context.getResources().getColor(R.color.notes_heading_sub_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            notesHeadingSubTextColor = context.getResources().getColor(R.color.notes_heading_sub_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            notesHeadingSubTextColor = context.getResources().getColor(R.color.notes_heading_sub_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            notesHeadingSubTextColor = context.getResources().getColor(R.color.notes_heading_sub_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            notesHeadingSubTextColor = context.getResources().getColor(R.color.notes_heading_sub_text_color_teal);

        } else {
            notesHeadingSubTextColor = context.getResources().getColor(R.color.notes_heading_sub_text_color_default);
        }

        return notesHeadingSubTextColor;

    }

    /**
     * Background drawable for a personal note in the saved theme. It falls back to the default
     * drawable when no theme matches.
     */
    public static Drawable getPersonalNoteDrawable(Context context) {
        String selectedTheme = getSelectedTheme(context);

        Drawable personalNoteDrawable;
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {

            personalNoteDrawable = context.getResources().getDrawable(R.drawable.background_personal_note);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            personalNoteDrawable = context.getResources().getDrawable(R.drawable.background_personal_note_black);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            personalNoteDrawable = context.getResources().getDrawable(R.drawable.background_personal_note_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            personalNoteDrawable = context.getResources().getDrawable(R.drawable.background_personal_note_royal_blue);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            personalNoteDrawable = context.getResources().getDrawable(R.drawable.background_personal_note_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            personalNoteDrawable = context.getResources().getDrawable(R.drawable.background_personal_note_teal);
        } else {
            personalNoteDrawable = context.getResources().getDrawable(R.drawable.background_personal_note);
        }

        return personalNoteDrawable;

    }


    /**
     * Text colour for the show-author button, returned as an int with alpha. Unknown names get the
     * default resource.
     */
    public static int getShowAuthorButtonTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int authorButtonTextColor;

        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            authorButtonTextColor = context.getResources().getColor(R.color.show_author_button_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            authorButtonTextColor = context.getResources().getColor(R.color.show_author_button_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            authorButtonTextColor = context.getResources().getColor(R.color.show_author_button_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            authorButtonTextColor = context.getResources().getColor(R.color.show_author_button_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            authorButtonTextColor = context.getResources().getColor(R.color.show_author_button_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            authorButtonTextColor = context.getResources().getColor(R.color.show_author_button_text_color_teal);

        } else {
            authorButtonTextColor = context.getResources().getColor(R.color.show_author_button_text_color_default);
        }

        return authorButtonTextColor;

    }

    /**
     * The show-author button's drawable for the saved theme. It is paired with
     * getShowAuthorButtonTextColor, which uses the same theme order.
     */
    public static Drawable getShowAuthorButtonDrawable(Context context) {
        String selectedTheme = getSelectedTheme(context);

        Drawable showAuthorButtonDrawable;
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {

            showAuthorButtonDrawable = context.getResources().getDrawable(R.drawable.button_show_author);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            showAuthorButtonDrawable = context.getResources().getDrawable(R.drawable.button_show_author_black);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            showAuthorButtonDrawable = context.getResources().getDrawable(R.drawable.button_show_author_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            showAuthorButtonDrawable = context.getResources().getDrawable(R.drawable.button_show_author_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            showAuthorButtonDrawable = context.getResources().getDrawable(R.drawable.button_show_author_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            showAuthorButtonDrawable = context.getResources().getDrawable(R.drawable.button_show_author_teal);
        } else {
            showAuthorButtonDrawable = context.getResources().getDrawable(R.drawable.button_show_author);
        }

        return showAuthorButtonDrawable;

    }


    /**
     * Web view background colour returned as hex text without alpha. The value is pre-set to the
     * default, and the chain has no else.
     */
    public static String getWebviewBackgroundColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int webViewBackgroundColor = context.getResources().getColor(R.color.webview_background_color_default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            webViewBackgroundColor = context.getResources().getColor(R.color.webview_background_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            webViewBackgroundColor = context.getResources().getColor(R.color.webview_background_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            webViewBackgroundColor = context.getResources().getColor(R.color.webview_background_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            webViewBackgroundColor = context.getResources().getColor(R.color.webview_background_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            webViewBackgroundColor = context.getResources().getColor(R.color.webview_background_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            webViewBackgroundColor = context.getResources().getColor(R.color.webview_background_color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & webViewBackgroundColor));

        // Opaque black, 0xFF000000, becomes "#000000". Because of the mask, no colour can produce
        // more than six digits.
        return hexColor;

    }


    /**
     * Web view text colour as "#RRGGBB". It keeps the default when no theme matches.
     */
    public static String getWebviewTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int webViewTextColor = context.getResources().getColor(R.color.webview_text_color_default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            webViewTextColor = context.getResources().getColor(R.color.webview_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            webViewTextColor = context.getResources().getColor(R.color.webview_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            webViewTextColor = context.getResources().getColor(R.color.webview_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            webViewTextColor = context.getResources().getColor(R.color.webview_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            webViewTextColor = context.getResources().getColor(R.color.webview_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            webViewTextColor = context.getResources().getColor(R.color.webview_text_color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & webViewTextColor));

        return hexColor;

    }

    /**
     * Header text colour for a result view, as hex text. The default is assigned before the chain,
     * so unknown names keep it.
     */
    public static String getShowResultHeaderTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int showResultHeaderTextColor = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_Default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            showResultHeaderTextColor = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_Default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            showResultHeaderTextColor = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            showResultHeaderTextColor = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            showResultHeaderTextColor = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            showResultHeaderTextColor = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            showResultHeaderTextColor = context.getResources().getColor(R.color.Show_Result_Header_Text_Color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & showResultHeaderTextColor));

        return hexColor;

    }


    /**
     * Header background colour for a result view, as hex text. It is built the same way as the
     * header text colour, from a parallel set of resources.
     */
    public static String getShowResultHeaderBackgroundColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int showResultHeaderBackgroundColor = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_Default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            showResultHeaderBackgroundColor = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_Default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            showResultHeaderBackgroundColor = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            showResultHeaderBackgroundColor = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            showResultHeaderBackgroundColor = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            showResultHeaderBackgroundColor = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            showResultHeaderBackgroundColor = context.getResources().getColor(R.color.Show_Result_Header_Background_Color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & showResultHeaderBackgroundColor));

        return hexColor;

    }

    /**
     * Colour for the powered-by text, returned as an ARGB int. The else branch gives the default
     * for unknown names.
     */
    public static int getPoweredByColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int poweredByTextColor;
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            poweredByTextColor = context.getResources().getColor(R.color.powered_by_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            poweredByTextColor = context.getResources().getColor(R.color.powered_by_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            poweredByTextColor = context.getResources().getColor(R.color.powered_by_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            poweredByTextColor = context.getResources().getColor(R.color.powered_by_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            poweredByTextColor = context.getResources().getColor(R.color.powered_by_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            poweredByTextColor = context.getResources().getColor(R.color.powered_by_color_teal);

        } else {
            poweredByTextColor = context.getResources().getColor(R.color.powered_by_color_default);
        }

        return poweredByTextColor;

    }

    /**
     * Background colour of the author web page, as hex text with alpha dropped.
     */
    public static String getShowAuthorWebpageBackgroundColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int showAuthorWebpageBackgroundColor = context.getResources().getColor(R.color.show_author_webpage_background_color_default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            showAuthorWebpageBackgroundColor = context.getResources().getColor(R.color.show_author_webpage_background_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            showAuthorWebpageBackgroundColor = context.getResources().getColor(R.color.show_author_webpage_background_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            showAuthorWebpageBackgroundColor = context.getResources().getColor(R.color.show_author_webpage_background_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            showAuthorWebpageBackgroundColor = context.getResources().getColor(R.color.show_author_webpage_background_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            showAuthorWebpageBackgroundColor = context.getResources().getColor(R.color.show_author_webpage_background_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            showAuthorWebpageBackgroundColor = context.getResources().getColor(R.color.show_author_webpage_background_color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & showAuthorWebpageBackgroundColor));

        return hexColor;

    }


    /**
     * Text colour of the author web page, as "#RRGGBB". It keeps the default for unmatched names.
     */
    public static String getShowAuthorWebpageTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int showAuthorWebpageTextColor = context.getResources().getColor(R.color.show_author_webpage_text_color_default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            showAuthorWebpageTextColor = context.getResources().getColor(R.color.show_author_webpage_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            showAuthorWebpageTextColor = context.getResources().getColor(R.color.show_author_webpage_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            showAuthorWebpageTextColor = context.getResources().getColor(R.color.show_author_webpage_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            showAuthorWebpageTextColor = context.getResources().getColor(R.color.show_author_webpage_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            showAuthorWebpageTextColor = context.getResources().getColor(R.color.show_author_webpage_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            showAuthorWebpageTextColor = context.getResources().getColor(R.color.show_author_webpage_text_color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & showAuthorWebpageTextColor));

        return hexColor;

    }

    /**
     * Header text colour of the author web page, as hex text. It is resolved from its own six
     * resources.
     */
    public static String getShowAuthorWebpageHeaderTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int showAuthorWebpageHeaderTextColor = context.getResources().getColor(R.color.show_author_webpage_header_text_color_default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            showAuthorWebpageHeaderTextColor = context.getResources().getColor(R.color.show_author_webpage_header_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            showAuthorWebpageHeaderTextColor = context.getResources().getColor(R.color.show_author_webpage_header_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            showAuthorWebpageHeaderTextColor = context.getResources().getColor(R.color.show_author_webpage_header_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            showAuthorWebpageHeaderTextColor = context.getResources().getColor(R.color.show_author_webpage_header_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            showAuthorWebpageHeaderTextColor = context.getResources().getColor(R.color.show_author_webpage_header_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            showAuthorWebpageHeaderTextColor = context.getResources().getColor(R.color.show_author_webpage_header_text_color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & showAuthorWebpageHeaderTextColor));

        return hexColor;

    }

    /**
     * Popup body text colour. Only Default and Teal have their own resources here, while Black,
     * NightMode, RoyalBlue and Lime all return the Black resource.
     */
    public static int getPopupContentTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int popupContentTextColor;
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            popupContentTextColor = context.getResources().getColor(R.color.popup_content_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            popupContentTextColor = context.getResources().getColor(R.color.popup_content_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            popupContentTextColor = context.getResources().getColor(R.color.popup_content_text_color_Black);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            popupContentTextColor = context.getResources().getColor(R.color.popup_content_text_color_Black);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            popupContentTextColor = context.getResources().getColor(R.color.popup_content_text_color_Black);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            popupContentTextColor = context.getResources().getColor(R.color.popup_content_text_color_teal);

        } else {
            popupContentTextColor = context.getResources().getColor(R.color.popup_content_text_color_default);
        }

        return popupContentTextColor;

    }

    /**
     * Popup header text colour. Unlike the body colour, each of the six themes has a separate
     * resource.
     */
    public static int getPopupHeaderTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int popupHeaderTextColor;
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            popupHeaderTextColor = context.getResources().getColor(R.color.popup_header_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            popupHeaderTextColor = context.getResources().getColor(R.color.popup_header_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            popupHeaderTextColor = context.getResources().getColor(R.color.popup_header_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            popupHeaderTextColor = context.getResources().getColor(R.color.popup_header_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            popupHeaderTextColor = context.getResources().getColor(R.color.popup_header_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            popupHeaderTextColor = context.getResources().getColor(R.color.popup_header_text_color_teal);

        } else {
            popupHeaderTextColor = context.getResources().getColor(R.color.popup_header_text_color_default);
        }

        return popupHeaderTextColor;

    }


    /**
     * Web view sub-header text colour, as "#RRGGBB". It stays at the default when no theme
     * matches.
     */
    public static String getWebviewSubHeaderTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int webviewSubHeaderTextColor = context.getResources().getColor(R.color.webview_sub_header_text_color_default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            webviewSubHeaderTextColor = context.getResources().getColor(R.color.webview_sub_header_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            webviewSubHeaderTextColor = context.getResources().getColor(R.color.webview_sub_header_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            webviewSubHeaderTextColor = context.getResources().getColor(R.color.webview_sub_header_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            webviewSubHeaderTextColor = context.getResources().getColor(R.color.webview_sub_header_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            webviewSubHeaderTextColor = context.getResources().getColor(R.color.webview_sub_header_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            webviewSubHeaderTextColor = context.getResources().getColor(R.color.webview_sub_header_text_color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & webviewSubHeaderTextColor));

        return hexColor;

    }


    /**
     * Text colour for the about content, as hex text with alpha removed.
     */
    public static String getAboutTextColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int aboutTextColor = context.getResources().getColor(R.color.about_text_color_default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            aboutTextColor = context.getResources().getColor(R.color.about_text_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            aboutTextColor = context.getResources().getColor(R.color.about_text_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            aboutTextColor = context.getResources().getColor(R.color.about_text_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            aboutTextColor = context.getResources().getColor(R.color.about_text_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            aboutTextColor = context.getResources().getColor(R.color.about_text_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            aboutTextColor = context.getResources().getColor(R.color.about_text_color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & aboutTextColor));

        return hexColor;

    }

    /**
     * Background colour for the about content, as hex text. The default is kept for unmatched
     * names.
     */
    public static String getAboutBackgroundColor(Context context) {
        String selectedTheme = getSelectedTheme(context);
        int aboutBackgroundColor = context.getResources().getColor(R.color.about_background_color_default);
        if (ThemeNames.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            aboutBackgroundColor = context.getResources().getColor(R.color.about_background_color_default);

        } else if (ThemeNames.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            aboutBackgroundColor = context.getResources().getColor(R.color.about_background_color_Black);
        } else if (ThemeNames.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            aboutBackgroundColor = context.getResources().getColor(R.color.about_background_color_night_mode);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            aboutBackgroundColor = context.getResources().getColor(R.color.about_background_color_royal_blue);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            aboutBackgroundColor = context.getResources().getColor(R.color.about_background_color_lime);


        } else if (ThemeNames.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            aboutBackgroundColor = context.getResources().getColor(R.color.about_background_color_teal);

        }

        // Convert RGB to Hex string

        String hexColor = String.format("#%06X", (0xFFFFFF & aboutBackgroundColor));

        return hexColor;

    }

    public static boolean isEditable(EditText text) {
        // InputType.TYPE_NULL marks a field that takes no typed input. Any other type counts as
        // editable, whatever its class and flag bits.
        return text.getInputType() != InputType.TYPE_NULL;
    }

    /**
     * Stores the owner as a view tag under the view_tree_lifecycle_owner id. Code that reads it
     * must call getTag with that same id. A later call replaces the earlier owner, and passing
     * null leaves the tag null.
     */
    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner owner) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner);
    }

    // Calls a named method on a script object; only "hasOwnProperty" is built in.
    public static ScriptValue callMethod(ScriptObject target, ScriptValue nameValue, Evaluator evaluator, List args) {
        // The cast throws ClassCastException if the name arrives as any ScriptValue other than a
        // ScriptString.
        ScriptString name = (ScriptString) nameValue;
        // The object's own properties are checked first, so an object with its own property named
        // hasOwnProperty shadows the built-in below.
        if (target.hasProperty(name.value)) {
            ScriptValue property = target.getProperty(name.value);
            // A property that exists but cannot be called is an error. It does not fall through to
            // the built-in.
            if (!(property instanceof ScriptFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", name.value));
            }
            return ((ScriptFunction) property).call(evaluator, args);
        }
        // Reached only when the object lacks the named property, and any name other than
        // hasOwnProperty fails here.
        if (!"hasOwnProperty".equals(name.value)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", name.value));
        }
        // Gives the shared argument check the method name and an expected count of one before args
        // is read.
        ScriptArgs.checkArgCount("hasOwnProperty", 1, args);
        // The single argument is evaluated first and its string value is used as the key, so an
        // expression argument names whatever property it yields. The cast means args must be an
        // ArrayList at run time.
        if (target.hasProperty(evaluator.evaluate((ScriptValue) ((ArrayList) args).get(0)).stringValue())) {
            return ScriptValue.TRUE_VALUE;
        }
        return ScriptValue.FALSE_VALUE;
    }

    // Substitutes each "%s" in order; arguments whose toString() throws are shown as a placeholder.
    public static String lenientFormat(String template, Object... args) {
        // Overwrites each slot of args with its string form. An array passed in directly, not as
        // separate arguments, is therefore changed for the caller too.
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            // null becomes the text "null", which is what format would print for it anyway.
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // Built from the class name and the identity hash in hex. Neither calls the
                    // object's own methods, so building this label cannot throw the way toString
                    // did.
                    String objectName = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    // Logs at WARNING with the throwable attached, under the logger, class and
                    // method names given here. Formatting then carries on with the remaining
                    // arguments.
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectName), e);
                    // For example, an object of class p.Foo whose toString throws
                    // IllegalStateException appears as "<p.Foo@1b2c threw
                    // java.lang.IllegalStateException>". The hex part varies from object to
                    // object.
                    arg = "<" + objectName + " threw " + e.getClass().getName() + ">";
                }
            }
            args[index] = arg;
        }
        // format now receives only strings, so none of its appends can call back into a throwing
        // toString.
        return format(template, args);
    }

    /**
     * Builds the message for a position outside 0..size without throwing it. The negative-index
     * text is chosen before size is looked at, so a negative index with a negative size still gets
     * a message. For example, (5, 3, "start index") gives "start index (5) must not be greater
     * than size (3)".
     */
    public static String positionIndexMessage(int index, int size, String description) {
        if (index < 0) {
            return format("%s (%s) must not be negative", description, index);
        }
        // Only a non-negative index paired with a negative size gets here. That case throws
        // IllegalArgumentException instead of returning text.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return format("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    /**
     * Accepts 0 <= index < size and returns the index unchanged, so the call can sit inline in an
     * expression. A size of 0 rejects every index.
     */
    public static int checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return index;
        }
        String message;
        // For index 3 and size 3 the message is "index (3) must be less than size (3)". For index
        // -1 the message is "index (-1) must not be negative", whatever the size.
        if (index >= 0) {
            // A negative size is reported only when the index is non-negative, and it throws
            // IllegalArgumentException instead of IndexOutOfBoundsException.
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            message = format("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            message = format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Accepts 0 <= start <= end <= size, so empty ranges pass, including one at the very end. For
     * size 5, (5, 5) is accepted and (2, 1) is rejected.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            // Messages are chosen in this order: start outside 0..size first, then end outside
            // 0..size, and only when both lie inside is the fault their order. For size 5, (0, 6)
            // gives "end index (6) must not be greater than size (5)", and (2, 1) gives "end index
            // (1) must not be less than start index (2)".
            if (start < 0 || start > size) {
                message = positionIndexMessage(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = positionIndexMessage(end, size, "end index");
            } else {
                message = format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                        Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    // Escapes the bytes as a C-style literal, using octal for non-printable bytes.
    public static String escapeBytes(ByteString bytes) {
        // The starting capacity fits input with no escapes. The builder grows when bytes need
        // escaping, by up to four characters per byte.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            // byteAt returns a signed byte, so bytes 0x80 to 0xFF arrive here as -128 to -1 and
            // fall to the default branch.
            int value = bytes.byteAt(i);
            switch (value) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    // Only printable ASCII, from space to tilde, is copied as is. Quote,
                    // apostrophe and backslash were caught by earlier cases, so they never appear
                    // bare in the output.
                    if (value >= 32 && value <= 126) {
                        builder.append((char) value);
                    } else {
                        builder.append('\\');
                        // Writes three octal digits from the top two bits, the middle three and
                        // the low three, and adding 48 turns 0..7 into '0'..'7'. The masks make
                        // negative values work: 0xC8 (-56) gives "\310" and 0 gives "\000".
                        builder.append((char) ((value >>> 6 & 3) + 48));
                        builder.append((char) ((value >>> 3 & 7) + 48));
                        builder.append((char) ((value & 7) + 48));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    // Escapes the bytes as a C-style literal, using octal for non-printable bytes.
    public static String escapeByteSequence(ByteSequence bytes) {
        // Uses the same escape table and octal scheme as escapeBytes, reading from a ByteSequence
        // instead of a ByteString. A change to one method needs the same change in the other for
        // the two outputs to stay identical.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            // Whatever range byteAt returns, the default branch sends values outside 32..126 to
            // octal, and the masks use only the low eight bits.
            int value = bytes.byteAt(i);
            switch (value) {
                case 7:
                    builder.append("\\a");
                    break;
                case 8:
                    builder.append("\\b");
                    break;
                case 9:
                    builder.append("\\t");
                    break;
                case 10:
                    builder.append("\\n");
                    break;
                case 11:
                    builder.append("\\v");
                    break;
                case 12:
                    builder.append("\\f");
                    break;
                case 13:
                    builder.append("\\r");
                    break;
                case 34:
                    builder.append("\\\"");
                    break;
                case 39:
                    builder.append("\\'");
                    break;
                case 92:
                    builder.append("\\\\");
                    break;
                default:
                    if (value >= 32 && value <= 126) {
                        builder.append((char) value);
                    } else {
                        builder.append('\\');
                        builder.append((char) ((value >>> 6 & 3) + 48));
                        builder.append((char) ((value >>> 3 & 7) + 48));
                        builder.append((char) ((value & 7) + 48));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    // Decodes a four-byte UTF-8 sequence into a surrogate pair.
    public static void decodeFourBytes(byte b1, byte b2, byte b3, byte b4, char[] out, int position)
            throws InvalidDataException {
        // The middle test folds three checks into one shift. It adds 112 to the second byte, puts
        // the lead byte's low four bits at the top of an int, adds the two, and shifts right by
        // 30, which gives zero only for U+10000 to U+10FFFF. Traced: lead F0 with 8F (overlong)
        // gives -1, lead F4 with 90 (above U+10FFFF) gives 1, lead F5 gives 1 for any second byte,
        // and F0 with 90 gives 0.
        if (isNotTrailingByte(b2) || b2 + 112 + (b1 << 28) >> 30 != 0 || isNotTrailingByte(b3)
                || isNotTrailingByte(b4)) {
            throw InvalidDataException.invalidUtf8();
        }
        // Three bits from the lead byte and six from each continuation byte make 21 bits. For F0
        // 9F 98 80 the result is 0x1F600.
        int codePoint = (b1 & 7) << 18 | (b2 & 0x3f) << 12 | (b3 & 0x3f) << 6 | b4 & 0x3f;
        // 55232 equals 0xD800 minus (0x10000 >> 10), so this one step subtracts 0x10000 and adds
        // the high-surrogate base. For 0x1F600, shifting right by 10 gives 0x7D, and the result is
        // 0xD83D.
        out[position] = (char) ((codePoint >>> 10) + 55232);
        // MIN_LOW_SURROGATE is 0xDC00. For 0x1F600 the low ten bits are 0x200, giving 0xDE00.
        out[position + 1] = (char) ((codePoint & 0x3ff) + Character.MIN_LOW_SURROGATE);
    }

    // Decodes a three-byte UTF-8 sequence, rejecting overlong forms and surrogates.
    public static void decodeThreeBytes(byte b1, byte b2, byte b3, char[] out, int position)
            throws InvalidDataException {
        // Rejects E0 followed by a byte below A0, an overlong form under U+0800, and ED followed
        // by A0 or above, which would encode the surrogates U+D800 to U+DFFF. Here -32 is 0xE0,
        // -96 is 0xA0 and -19 is 0xED.
        if (isNotTrailingByte(b2) || (b1 == -32 && b2 < -96) || (b1 == -19 && b2 >= -96)
                || isNotTrailingByte(b3)) {
            throw InvalidDataException.invalidUtf8();
        }
        // Four bits from the lead byte and six from each continuation byte fill one char. For
        // example, E2 82 AC gives 0x20AC.
        out[position] = (char) ((b1 & 0xf) << 12 | (b2 & 0x3f) << 6 | b3 & 0x3f);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    // Decodes a two-byte UTF-8 sequence, rejecting overlong forms.
    public static void decodeTwoBytes(byte b1, byte b2, char[] out, int position) throws InvalidDataException {
        // b1 < -62 catches C0 and C1, whose results would fit in a single byte, and it also
        // catches a continuation byte used as a lead. For example, D0 B1 decodes to 0x431.
        if (b1 < -62 || isNotTrailingByte(b2)) {
            throw InvalidDataException.invalidUtf8();
        }
        out[position] = (char) ((b1 & 0x1f) << 6 | b2 & 0x3f);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes.
    public static boolean isNotTrailingByte(byte b) {
        return b > -65;
    }

    public static void requireArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is turned into text only when the check fails, so building it costs nothing on
     * success. A null message yields the text "null".
     */
    public static void requireArgumentWithMessage(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Returns the value so the check can wrap an expression. Zero passes.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static int checkNonNegativeWithMessage(int value, String message) {
        if (value < 0) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /**
     * Returns the reference as an Object, so callers must cast it back. A null message gives
     * "null" as the exception text.
     */
    public static Object checkNotNull(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    // Substitutes each "%s" in order; extra arguments are appended in square brackets.
    public static String format(String template, Object... args) {
        // The starting capacity allows about 16 characters per argument on top of the template's
        // own length.
        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int argIndex = 0;
        int templateStart = 0;
        for (; argIndex < args.length; argIndex++) {
            // The search runs over the template only, never over text already appended, so an
            // argument that contains "%s" is copied literally.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                // When there are more arguments than placeholders, substitution stops and the
                // bracket list below takes the rest.
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            // StringBuilder.append(Object) writes "null" for a null argument.
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
        }
        // Placeholders left unfilled stay in the text, so format("%s and %s", "a") gives "a and
        // %s".
        builder.append(template, templateStart, template.length());
        // Leftover arguments are listed in brackets after the text, so format("%s", 1, 2, 3) gives
        // "1 [2, 3]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                builder.append(", ");
                builder.append(args[i]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Reads through FlagConfig.PROVIDER on every call, and this object caches nothing.
     */
    @Override
    public Object get() {
        return FlagConfig.PROVIDER.get().value();
    }

    /**
     * The argument must be an AdWebView. Any other type throws ClassCastException before destroy
     * runs.
     */
    @Override
    public void accept(Object webView) {
        ((AdWebView) webView).destroy();
    }

    /**
     * Ignores the error: nothing is logged, rethrown or stored.
     */
    @Override
    public void onFailure(Throwable error) {}

    /**
     * Ends the edge at (length, 0) with a single lineTo on the path. The center and interpolation
     * values do not change the point reached.
     */
    public void appendStraightEdge(float length, float center, float interpolation, EdgePath path) {
        path.lineTo(length, 0.0F);
    }
}
