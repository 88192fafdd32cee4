/*
 * Draws a round clock face with hour, minute and second hands for the current time, and keeps it
 * moving by scheduling a new redraw about a second after each draw pass. init creates the one
 * Paint and Calendar that every draw step shares, so each step sets the stroke width and color it
 * needs before drawing. setTimeZone changes the calendar's zone and asks for a redraw. onDraw
 * works out the center and radius from the view's current size, then draws the face and the hands
 * on top of it.
 */
package com.torteren.number.locator.phonenumbertracker.Activities.TImeZone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

public class CustomAnalogClock extends View {
    private Paint paint;
    private Calendar calendar;
    private int centerX, centerY, radius;
    private String timeZoneId;

    public CustomAnalogClock(Context context) {
        super(context);
        init();
    }

    public CustomAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

        // Get the device's default timezone
        calendar = Calendar.getInstance();
        // Only this field is set to GMT here; the calendar keeps the device default zone until
        // setTimeZone is called.
        timeZoneId = "GMT"; // Set default timezone to GMT
    }

    public void setTimeZone(String timeZone) {
        this.timeZoneId = timeZone;
        // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so an unknown ID shows
        // GMT time.
        calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
        invalidate(); // Refresh the clock to reflect new timezone
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        centerX = width / 2;
        centerY = height / 2;
        // Leaves a 10-pixel margin inside the shorter side; a 300 by 200 view gives center (150,
        // 100) and radius 90.
        radius = Math.min(centerX, centerY) - 10;

        drawClockFace(canvas);
        drawHands(canvas);

        // Redraw clock every second for real-time updates
        postInvalidateDelayed(1000);
    }

    private void drawClockFace(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0); // Change border thickness here
        paint.setColor(Color.parseColor("#2196F3")); // Custom border color
        canvas.drawCircle(centerX, centerY, radius, paint);

        // Draw inner transparent circle
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.TRANSPARENT);
        canvas.drawCircle(centerX, centerY, radius - 4, paint);
    }

    private void drawHands(Canvas canvas) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        // HOUR runs from 0 to 11, so noon and midnight both give 0, the 12 o'clock position.
        int hours = calendar.get(Calendar.HOUR);
        int minutes = calendar.get(Calendar.MINUTE);
        int seconds = calendar.get(Calendar.SECOND);

        // Draw hour hand
        paint.setStrokeWidth(6);
        paint.setColor(Color.parseColor("#2196F3"));
        // Each hour is 30 degrees and each minute moves the hour hand another half degree; minus
        // 90 moves zero from 3 o'clock to 12, so 3:30 gives 90 + 15 - 90 = 15 degrees.
        drawHand(canvas, hours * 30 + minutes * 0.5f - 90, radius * 0.45f);

        // Draw minute hand
        paint.setStrokeWidth(4);
        paint.setColor(Color.BLACK);
        drawHand(canvas, minutes * 6 - 90, radius * 0.65f);

        // Draw second hand
        paint.setStrokeWidth(2);
        paint.setColor(Color.RED);
        drawHand(canvas, seconds * 6 - 90, radius * 0.85f);

        // Draw center dot
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawCircle(centerX, centerY, 6, paint);
    }

    private void drawHand(Canvas canvas, float angle, float length) {
        // Screen y grows downward, so larger angles turn clockwise and -90 puts the end straight
        // above the center.
        double radian = Math.toRadians(angle);
        float endX = (float) (centerX + Math.cos(radian) * length);
        float endY = (float) (centerY + Math.sin(radian) * length);
        canvas.drawLine(centerX, centerY, endX, endY, paint);
    }
}
