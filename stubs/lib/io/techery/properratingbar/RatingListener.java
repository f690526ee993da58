// Stand-in for ProperRatingBar (io.techery.properratingbar, not served by Maven): told when the
// user picks a rating.
package io.techery.properratingbar;

public interface RatingListener {

    void onRatePicked(ProperRatingBar ratingBar);
}
