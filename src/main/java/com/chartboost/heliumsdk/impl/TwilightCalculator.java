package com.chartboost.heliumsdk.impl;

public class TwilightCalculator {
	public static TwilightCalculator instance;
	public int state;
	public long sunset;
	public long sunrise;

	// Solar calculation for a time in ms and a position in degrees: sets the two horizon-crossing times
	// (-1 when there is none that day) and the state flag (0 between the two times, else 1).
	public void calculateTwilight(final long time, final double latitude, final double longitude) {
		final float daysSince2000 = (time - 946728000000L) / 8.64E7f;
		final float meanAnomaly = 0.01720197f * daysSince2000 + 6.24006f;
		final double anomaly = meanAnomaly;
		final double firstTerm = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
		final double secondTerm = Math.sin(2.0f * meanAnomaly) * 0.00034906598739326 + firstTerm;
		final double solarLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6 + secondTerm + 1.796593063 + 3.141592653589793;
		final double arcLongitude = -longitude / 360.0;
		final double cycle = Math.round(daysSince2000 - 9.0E-4f - arcLongitude) + 9.0E-4f + arcLongitude;
		final double centerCorrection = Math.sin(anomaly) * 0.0053 + cycle;
		final double solarTransit = Math.sin(2.0 * solarLongitude) * -0.0069 + centerCorrection;
		final double sin = Math.sin(solarLongitude);
		final double declination = Math.asin(Math.sin(0.4092797040939331) * sin);
		final double latitudeRad = 0.01745329238474369 * latitude;
		final double horizonSin = Math.sin(-0.10471975803375244);
		final double latitudeSin = Math.sin(latitudeRad);
		final double numerator = horizonSin - Math.sin(declination) * latitudeSin;
		final double cos = Math.cos(latitudeRad);
		final double cosHourAngle = numerator / (Math.cos(declination) * cos);
		if (cosHourAngle >= 1.0) {
			this.state = 1;
			this.sunset = -1L;
			this.sunrise = -1L;
			return;
		}
		if (cosHourAngle <= -1.0) {
			this.state = 0;
			this.sunset = -1L;
			this.sunrise = -1L;
			return;
		}
		final double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586);
		this.sunset = Math.round((solarTransit + hourAngle) * 8.64E7) + 946728000000L;
		this.sunrise = Math.round((solarTransit - hourAngle) * 8.64E7) + 946728000000L;
		if (this.sunrise < time && this.sunset > time) {
			this.state = 0;
		} else {
			this.state = 1;
		}
	}

}
