/*
 * Holds the data for one intro page: title, description and image are fixed at construction, while
 * the three colour resource ids can be changed by setters before the page is used.
 */
package in.myinnos.batteryinfopro.activity.intro;

/**
 * One intro page: title, description, image and colour resource ids (framework black background
 * and white text until set).
 */
public class OnboarderPage {

    private final String title;
    private final String description;
    private final int imageResourceId;
    /**
     * The colours are resource ids, not colour values; OnboarderFragment resolves the title and
     * description colours with ContextCompat.getColor.
     */
    private int backgroundColor = android.R.color.black;
    private int titleColor = android.R.color.white;
    private int descriptionColor = android.R.color.white;

    public OnboarderPage(String title, String description, int imageResourceId) {
        this.title = title;
        this.description = description;
        this.imageResourceId = imageResourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColorRes) {
        this.backgroundColor = backgroundColorRes;
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * A change made after OnboarderFragment.newInstance copied the page does not reach that
     * fragment.
     */
    public void setTitleColor(int titleColorRes) {
        this.titleColor = titleColorRes;
    }

    public int getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(int descriptionColorRes) {
        this.descriptionColor = descriptionColorRes;
    }
}
