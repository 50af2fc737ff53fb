/*
 * newInstance copies an OnboarderPage into a Bundle under the KEY_ constants, and onCreateView
 * reads the same keys back to fill the title, description and image. Colours are stored as
 * resource ids and turned into colour values with ContextCompat only when the view is built.
 */
package in.myinnos.batteryinfopro.activity.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import in.myinnos.batteryinfopro.databinding.FragmentOnboarderBinding;

/**
 * Shows one OnboarderPage. The page travels in the arguments, so a recreated fragment shows it
 * again; the background is left to the activity, which blends it between pages.
 */
public class OnboarderFragment extends Fragment {

    /**
     * These keys are shared by newInstance and onCreateView, so a key changed on one side only
     * leaves that value unread.
     */
    private static final String KEY_TITLE = "onboarder_page_title";
    private static final String KEY_DESCRIPTION = "onboarder_page_description";
    private static final String KEY_IMAGE = "onboarder_page_image";
    private static final String KEY_TITLE_COLOR = "onboarder_page_title_color";
    private static final String KEY_DESCRIPTION_COLOR = "onboarder_page_description_color";

    /**
     * Only the page's five values are copied, so changes to the OnboarderPage made afterwards do
     * not reach this fragment.
     */
    public static OnboarderFragment newInstance(OnboarderPage page) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, page.getTitle());
        args.putString(KEY_DESCRIPTION, page.getDescription());
        args.putInt(KEY_IMAGE, page.getImageResourceId());
        args.putInt(KEY_TITLE_COLOR, page.getTitleColor());
        args.putInt(KEY_DESCRIPTION_COLOR, page.getDescriptionColor());
        OnboarderFragment fragment = new OnboarderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment's container adds the returned root itself.
        FragmentOnboarderBinding binding = FragmentOnboarderBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was created without arguments, as newInstance
        // always sets them.
        Bundle args = requireArguments();
        binding.tvOnboarderTitle.setText(args.getString(KEY_TITLE));
        // The stored int is a colour resource id, e.g. the page default android.R.color.white,
        // resolved here against this fragment's context.
        binding.tvOnboarderTitle.setTextColor(ContextCompat.getColor(requireContext(), args.getInt(KEY_TITLE_COLOR)));
        binding.tvOnboarderDescription.setText(args.getString(KEY_DESCRIPTION));
        binding.tvOnboarderDescription.setTextColor(ContextCompat.getColor(requireContext(), args.getInt(KEY_DESCRIPTION_COLOR)));
        // The image is stored as a drawable resource id and set directly.
        binding.ivOnboarderImage.setImageResource(args.getInt(KEY_IMAGE));
        return binding.getRoot();
    }
}
