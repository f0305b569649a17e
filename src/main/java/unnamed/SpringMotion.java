package unnamed;

import android.os.SystemClock;

import java.math.BigDecimal;

/**
 * Implements an ease-of-motion formula for a spring, which is a physical force exerted by any
 * elastic material on the objects it is acting upon. When compressed or stretched from rest,
 * the spring will exert a force proportional to the distance, which causes an oscillation
 * around rest position. This system is actually called a spring-mass system. When there is a
 * damping factor, oscillation decreases overtime and eventually stops.  The force of the spring
 * is proportional to its extension according to Hooke's Law.
 * This includes:
 * <ul>
 *     <li>x - The distance of the spring's end.</li>
 *     <li>m - The mass of the object.</li>
 *     <li>c - The damping coefficient.</li>
 *     <li>k - The spring coefficient.</li>
 * </ul>
 * There are 3 scenarios that can occur:
 * <ul>
 *      <li>
 *          Overdamping: This happens when (c^2-4mk &gt; 0). The solution to this is simply just
 *          the sum of two exponential terms.
 *      </li>
 *      <li>
 *          Critical damping: This is considered the border between underdamping and
 *          overdamping, if (c^2-4mk = 0). The solution is a linear term multiplied by an
 *          exponential term.
 *      </li>
 *      <li>
 *          Underdamping: What actually happens in underdamping will be an exponential decay with
 *          sinusoidal oscillation. As mentioned above, this occurs when if (c^2-4mk &lt; 0).
 *      </li>
 * </ul>
 */
public class SpringMotion extends BaseMotion {
    /**
     * The default damping ratio. Value: {@value DEFAULT_DAMPING}.
     */
    public static final float DEFAULT_DAMPING = 15.0f;
    /**
     * Largest possible damping.  Value: {@value MAX_DAMPING}.
     */
    public static final float MAX_DAMPING = 99.0f;
    /**
     * Smallest possible stiffness value that can be used. Value: {@value MIN_STIFFNESS}.
     */
    public static final float MIN_STIFFNESS = 1.0f;
    /**
     * Minimum mass of the object. Value: {@value MIN_MASS}.
     */
    public static final float MIN_MASS = 1.0f;
    /**
     * Maximum mass of the object. Value: {@value MAX_MASS}.
     */
    public static final float MAX_MASS = 1.0f;
    /**
     * Minimum damping to be used. Value: {@value MIN_DAMPING}. If the damping is too small,
     * it may cause very big oscillation and a very slow decay on the spring.
     */
    public static final float MIN_DAMPING = 1.0f;
    /**
     * The default spring stiffness. Value: {@value DEFAULT_STIFFNESS}.
     */
    public static final float DEFAULT_STIFFNESS = 800.0f;
    /**
     * The highest possible stiffness that can be used. Value: {@value MAX_STIFFNESS}.
     */
    public static final float MAX_STIFFNESS = 999.0f;
    /**
     * The default mass. Value: {@value DEFAULT_MASS}.
     */
    public static final float DEFAULT_MASS = 1.0f;
    /**
     * Factor converting milliseconds into seconds.
     */
    public static final float MILLIS_TO_SECONDS = new BigDecimal("1").divide(new BigDecimal(
            "1000")).floatValue();
    /**
     * Number of intervals a sampled time range is divided into. Value: {@value SAMPLE_COUNT}.
     */
    private static final int SAMPLE_COUNT = 16;
    /**
     * The settle time in milliseconds used when no settle time could be computed.
     * Value: {@value DEFAULT_DURATION}.
     */
    private static final float DEFAULT_DURATION = 500f;
    /**
     * Being used when there is no time value computed. Value: {@value UNKNOWN_VALUE}.
     */
    private static final float UNKNOWN_VALUE = -1f;
    /**
     * Used for convert from milliseconds to {@code s}.  Value: {@value MILLIS_PER_SECOND_FLOAT}
     */
    private static final float MILLIS_PER_SECOND_FLOAT = 1000.0f;
    /**
     * The constants being used in determine discriminant value. Value: {@code 4}.
     */
    private static final int DISCRIMINANT_FACTOR = 4;
    /**
     * Two.  Value: {@code 2}.
     */
    private static final int TWO = 2;
    /**
     * Not set. Value: {@value NOT_SET}.
     */
    private static final int NOT_SET = -1;
    /**
     * The value being used to represent the epsilon that can be used for equality using floats.
     * Value: {@value EPSILON}.
     */
    private static final float EPSILON = 0.000001f;
    /**
     * Maximum level of iterations. Value: {@value MAX_ITERATIONS}.
     */
    private static final float MAX_ITERATIONS = 999.0f;
    /**
     * Milliseconds per second.
     */
    private static final double MILLIS_PER_SECOND = 1000.0d;
    /**
     * The mass of the spring, which will be used.  This is always 1 because it is clamped
     * between {@link #MIN_MASS} and {@link #DEFAULT_MASS}. This is the value of {@code m}.
     */
    private float mass = DEFAULT_MASS;
    /**
     * The spring coefficient ({@code k}).  Springs with higher coefficients are stronger and
     * will apply force onto other things faster.
     */
    private float stiffness = DEFAULT_STIFFNESS;
    /**
     * If the damping is too small, it may cause very big oscillation and a very slow decay on
     * the spring.  This is represented by {@code c}.
     */
    private float damping = DEFAULT_DAMPING;
    /**
     * The motion curve to be used to compute certain pieces of information required to keep the
     * spring lifecycle functioning properly.
     */
    private MotionCurve curve;

    /**
     * Constructs a SpringMotion system with the given damping and stiffness ratios.
     *
     * @param stiffness the stiffness, which is also known as the coefficient to be used.
     * @param damping   how much this spring bounces up and down when forced.
     * @param velocity  the value passed to {@link BaseMotion#setVelocity(float)}.
     */
    public SpringMotion(float stiffness, float damping, float velocity) {
        super();

        // Calls the base method and not the override here, which would reconfigure and build a
        // curve before mass, stiffness and damping are set.
        super.setVelocity(velocity);

        this.mass = DEFAULT_MASS;
        // Clamp the stiffness into the allowed range.
        this.stiffness = Math.min(Math.max(MIN_STIFFNESS, stiffness), MAX_STIFFNESS);
        // Same as above for the damping coefficient.
        this.damping = Math.min(Math.max(MIN_DAMPING, damping), MAX_DAMPING);
        // Until a curve is built, the position, value, acceleration and overshoot getters return
        // 0. getSettleTime calls the curve directly, so it needs one.
        this.curve = null;

        // A start time of 0 makes elapsed-time lookups measure from the elapsedRealtime origin
        // until a start state is set.
        this.startPosition = 0;
        this.targetPosition = 0;
        this.velocity = 0;
        this.startTimeMillis = 0;
    }

    /**
     * Bounds are exclusive: with threshold 0.01, a value of exactly ±0.01 is not settled, and a
     * threshold of 0 or less settles nothing.
     */
    private boolean isSettled(float value, float threshold) {
        // A value is settled when it lies within the threshold around zero.
        return isWithin(value, 0, threshold);
    }

    @Override
    public float getAcceleration(float time) {
        float computedTime = time;
        // If time is less than 0 then find the time elapsed in seconds.
        if (computedTime < 0) {
            // elapsedRealtime counts milliseconds since boot, including deep sleep; 1500 ms
            // elapsed gives 1.5 s.
            computedTime = (float) ((SystemClock.elapsedRealtime() - this.startTimeMillis) / MILLIS_PER_SECOND) ;
        }

        // accelerationAt is the curve's first derivative.
        return curve != null ? curve.accelerationAt(computedTime) : 0;
    }

    @Override
    public boolean isFinished() {
        // A negative time makes the elapsed time be used.
        return isFinished(UNKNOWN_VALUE);
    }

    @Override
    public float getPosition() {
        // A negative time makes the elapsed time be used.
        return getPosition(UNKNOWN_VALUE);
    }

    @Override
    public float getAcceleration() {
        // A negative time makes the elapsed time be used.
        return getAcceleration(UNKNOWN_VALUE);
    }

    /**
     * Returns an updated motion spring system that contains the new coefficient to be used in
     * measuring how springy or stiff the spring needs to be.
     *
     * @param stiffness updated stiffness.
     * @return an updated spring motion system according to the new configuration.
     */
    public SpringMotion withStiffness(float stiffness) {
        // This changes and returns this instance; the curve is rebuilt from the current position
        // and rate, and the clock restarts.
        return reconfigure(mass, stiffness, damping, positionThreshold);
    }

    /**
     * Holds the motion still: the curve becomes constant, the target position is clamped to
     * {@code 0} and the velocity is zero.
     *
     * @param position the final position.
     * @return the modified motion system.
     */
    public SpringMotion holdAt(float position) {
        // Math.max(0, p) followed by Math.min(0, …) gives 0 for every non-NaN position: 5 → 5 → 0
        // and -5 → 0 → 0.
        float computedDisplacement = Math.min(0, Math.max(0, position));
        this.startTimeMillis = SystemClock.elapsedRealtime();
        this.startPosition = 0;
        this.targetPosition = computedDisplacement;
        // Notice here how things have no velocity because we want things to stay still.
        this.velocity = 0;
        // ConstantCurve's value, rate and second derivative all stay 0, so getPosition returns
        // targetPosition and the settle time is 0.
        this.curve = new ConstantCurve();

        return this;
    }

    /**
     * Gets the amount of overshoot.
     *
     * @return the amount of overshoot.
     */
    public float getOvershootTime() {
        // If there is no valid curve that exists, then return 0 by default.
        return curve != null ? curve.computeOvershootTime() : 0;
    }

    /**
     * Fetches the stiffness coefficient value the spring has, which is {@code k}.
     *
     * @return the stiffness ratio of this spring.
     */
    public float getStiffness() {
        return this.stiffness;
    }

    /**
     * Creates a motion curve based on the given components and returns the instance of it.
     *
     * @param x_0 Initial position displaced from the spring force.
     * @param v_0 Initial velocity (initial velocity is starting velocity along the
     *            spring direction).
     * @return An instance of type motion curve.
     */
    public MotionCurve createCurve(float x_0, float v_0) {
        // These are the components we will use to compute the discriminant.
        final float c = this.damping;
        final float m = this.mass;
        final float k = this.stiffness;

        // With the defaults c = 15, k = 800 and m = 1, c² = 225 and 4mk = 3200, so the
        // discriminant is -2975 and the curve is underdamped.
        float dampingRatio = damping * damping;
        float springRatio = DISCRIMINANT_FACTOR * m * k;
        // Discriminant value is apart of the quadratic formula and allows us to know which
        // physical property we want to represent.
        final float discriminant = dampingRatio - springRatio;
        // Float.compare tests exact equality, so critical damping is chosen only when c² equals
        // 4mk exactly, e.g. c = 40 and k = 400. That curve uses beta = -c/2m (-20 here) and slope
        // v_0 - beta·x_0, so its rate at t = 0 equals v_0.
        final int dRatioSpringRatioComparison = Float.compare(dampingRatio, springRatio);
        // A zero discriminant means critical damping.
        if (dRatioSpringRatioComparison == 0) {
            // Critical.
            float beta = -c / (2 * m);
            // The terms r1 and r2 would be equal, so we can just simply compute it like
            // so below returning a critically damped curve allows us to interpolate how
            // the values between it will be determined.
            return new CriticallyDampedCurve(x_0, v_0 - beta * x_0, beta);
        }

        // Example: c = 99 and k = 999 give a discriminant of 9801 - 3996 = 5805 with √ ≈ 76.19, so
        // r1 ≈ -87.6 and r2 ≈ -11.4. √discriminant is below c, so both roots are negative and both
        // terms decay.
        if (dRatioSpringRatioComparison > 0) {
            // Overdamping because the discriminant is positive.
            double sqrtDiscriminantEquality = -c - Math.sqrt(discriminant);
            double mTwoEquality = m * 2;
            // Because we have all of the values that we need in order to determine the roots
            // we need to return an overdamped curve.
            float r1 = (float) (sqrtDiscriminantEquality / mTwoEquality);
            float r2 = (float) ((-c + Math.sqrt(discriminant)) / mTwoEquality);

            // This follows from c1 + c2 = x_0 and r1·c1 + r2·c2 = v_0; r2 - r1 equals
            // √discriminant / m.
            float c2 = (v_0 - r1 * x_0) / (r2 - r1);
            float c1 = x_0 - c2;

            return new OverdampedCurve(c1, c2, r1, r2);
        }

        // Otherwise this is an under damped scenario where we instead opt to use cos and sin.
        final double negRatioDiscriminantDifference = springRatio - dampingRatio;
        // springRatio exceeds dampingRatio in this branch, so the square root is real.
        final double sqrtDiscriminantEquality = Math.sqrt(negRatioDiscriminantDifference);
        final float mTwoEquality = m * 2;
        // With the defaults, omega = √2975 / 2 ≈ 27.27 rad/s and alpha = -7.5.
        float omega = (float) (sqrtDiscriminantEquality / mTwoEquality);
        float alpha = -c / mTwoEquality;

        float c1 = x_0;
        // Chosen so that the rate at t = 0, alpha·c1 + omega·c2, equals v_0.
        float c2 = (v_0 - alpha * x_0) / omega;

        return (new UnderdampedCurve(c1, c2, omega, alpha));
    }

    /**
     * The passed or computed time goes to getPosition and getAcceleration, which read it in
     * seconds. A negative value means elapsed time, so 2500 ms since the start gives 2.5.
     */
    @Override
    public boolean isFinished(float totalDurationMillis) {
        float computedDurationMillis = totalDurationMillis;

        if (computedDurationMillis < 0) {
            computedDurationMillis = (SystemClock.elapsedRealtime() - getStartTime()) / MILLIS_PER_SECOND_FLOAT;
        }

        // If the position, but also the acceleration of the spring are within a close enough
        // threshold, then we've finished the movement by fitting it snug in a rest position.
        return isWithin(getPosition(computedDurationMillis), this.targetPosition, positionThreshold) && isSettled(getAcceleration(computedDurationMillis), positionThreshold);
    }

    /**
     * Returns an updated spring motion system with the given coefficient ratio passed into the
     * new damping value for it.
     *
     * @param dampingRatio this will determine how bouncy or how much this spring bounces up and
     *                     down.
     * @return an updated spring motion system.
     */
    public SpringMotion withDamping(float dampingRatio) {
        // Like withStiffness, this changes this instance in place and restarts the curve from the
        // current state.
        return reconfigure(mass, stiffness, dampingRatio, positionThreshold);
    }

    /**
     * Sets the mass of the object that this spring will have to interact differently with.
     *
     * @param value mass kg of mass.
     */
    public void setMass(float value) {
        // The mass is clamped to 1, so it stays the same, but the curve is still rebuilt and the
        // clock restarted.
        reconfigure(value, stiffness, damping, positionThreshold);
    }

    /**
     * Gets the value of the curve at time {@code time}. Pass a negative value to use the
     * time elapsed since the start.
     *
     * @param time time in seconds. Pass a negative value to use the elapsed time.
     * @return the value of the curve at the given time, or {@code 0} if there is no curve.
     */
    @Override
    public float getValue(float time) {
        float computedTime = time;
        // If time is less than 0 then find the time elapsed in seconds.
        if (computedTime < 0) {
            computedTime = (float) ((SystemClock.elapsedRealtime() - this.startTimeMillis) / MILLIS_PER_SECOND) ;
        }

        return curve != null ? curve.valueAt(computedTime) : 0;
    }

    /**
     * Sets the starting position and velocity for the spring.
     *
     * @param finalPosition         the final position that the spring will be moving to.
     * @param initialPositionOffset the initial velocity when initiating the animation.
     * @return this spring motion system.
     */
    public SpringMotion setStartState(float finalPosition, float initialPositionOffset) {
        // An unchanged target with a settled offset leaves the curve and start time alone. On a
        // fresh instance, whose target is 0, setStartState(0, 0) keeps curve null.
        if (finalPosition == this.targetPosition && isSettled(initialPositionOffset, positionThreshold)) {
            return this;
        }

        this.startTimeMillis = SystemClock.elapsedRealtime();

        final float originX_0 = 0;
        this.startPosition = originX_0;
        this.targetPosition = finalPosition;
        this.velocity = initialPositionOffset;

        // The curve tracks displacement from the target, starting from 0. For example,
        // finalPosition 100 gives x_0 = -100, and getPosition reports 100 + (-100) = 0 at t = 0.
        this.curve = createCurve(originX_0 - finalPosition, initialPositionOffset);
        return this;
    }

    /**
     * Gets the maximum overshoot value of this spring.
     *
     * @return the maximum overshoot.
     */
    @Override
    public float getMaxOvershoot() {
        // Returns 0 without a curve; an underdamped curve can return -1 when its search hits
        // MAX_ITERATIONS.
        return curve != null ? curve.computeMaxOvershoot() : 0;
    }

    /**
     * Mass, stiffness and damping are passed back unchanged; the curve restarts from the current
     * position and rate.
     */
    @Override
    public SpringMotion setVelocity(float velocity) {
        // Use the damping, stiffness, and mass to recompute the SpringMotion system
        // with the same values set.
        return reconfigure(mass, stiffness, damping, velocity);
    }

    /**
     * Updates the spring animation with the final position as specified by {@code
     * finalPosition}. This updates the internal state so that the next frame will be calculated
     * based on this new value.
     *
     * @param finalPosition   updated final position.
     * @param initialVelocity the initial velocity from the final position being set.
     * @param endTimeMillis   last time that had been provided. In milliseconds. Pass a
     *                        non-positive value to use the current time.
     * @return this.
     */
    public SpringMotion updateState(float finalPosition, float initialVelocity, long endTimeMillis) {
        long computedEndTime = endTimeMillis;
        // Position and velocity are clamped to ±99999, so 1e6 becomes 99999.
        float computedFinalPosition = Math.min(99999.0f, Math.max(-99999.0f, finalPosition));
        float computedInitialVelocity = Math.min(99999.0f, Math.max(-99999.0f, initialVelocity));

        if (computedEndTime <= 0) {
            computedEndTime = SystemClock.elapsedRealtime();
        }

        // This is the same early return as in setStartState: an unchanged target and a settled
        // velocity keep the running curve.
        if (computedFinalPosition == this.targetPosition && isSettled(computedInitialVelocity, positionThreshold)) {
            return this;
        }

        // Without a curve, the new one starts from the old target, so its displacement is the old
        // target minus the new one.
        float originX_0 = this.targetPosition;
        if (this.curve != null) {
            // A settled velocity is replaced by the running curve's rate at the end time, so
            // motion in progress keeps its speed. An end time 1250 ms after the start samples t =
            // 1.25 s.
            if (isSettled(computedInitialVelocity, positionThreshold)) {
                computedInitialVelocity = curve.accelerationAt((computedEndTime - this.startTimeMillis) / MILLIS_PER_SECOND_FLOAT);
            }
            // velocityAt gives the curve's displacement; adding the old target below turns it into
            // a position.
            final float velocity = curve.velocityAt((computedEndTime - this.startTimeMillis) / MILLIS_PER_SECOND_FLOAT);
            final float finalComputedVelocity = isSettled(computedInitialVelocity, positionThreshold) ? 0 : computedInitialVelocity;
            // The current position is the curve's value added to the previous target, so the
            // new curve starts where the old one currently is.
            final float currentX = (isSettled(velocity, positionThreshold) ? 0 : velocity) + this.targetPosition;
            // Already at the new target and at rest, so the running curve is kept.
            if (isSettled(currentX - computedFinalPosition, positionThreshold) && isSettled(finalComputedVelocity, positionThreshold)) {
                return this;
            }
            originX_0 = currentX;
            computedInitialVelocity = finalComputedVelocity;
        }
        this.targetPosition = computedFinalPosition;
        this.startPosition = originX_0;
        this.velocity = computedInitialVelocity;
        this.curve = createCurve(originX_0 - computedFinalPosition, computedInitialVelocity);
        // Set last and to the end time, so t = 0 of the new curve is that moment. It lies in the
        // past when an earlier explicit time is passed.
        this.startTimeMillis = computedEndTime;

        return this;
    }

    /**
     * Fetches the damping coefficient of this spring.
     *
     * @return the coefficient ratio allowing us to determine how springy or stiff this spring
     * will be.
     */
    public float getDamping() {
        return damping;
    }

    /**
     * Gets the settle time of this spring in ms.
     *
     * @return the settle time of this spring in ms.
     */
    @Override
    public float getSettleTime() {
        // A curve is needed here; with none this throws NullPointerException.
        final float settleTime = curve.getSettleTime();
        // -1 from the curve becomes DEFAULT_DURATION (500 ms); other values are seconds, so 0.42
        // becomes 420 ms.
        return Float.compare(UNKNOWN_VALUE, settleTime) == 0 ? DEFAULT_DURATION : settleTime * MILLIS_PER_SECOND_FLOAT;
    }

    /**
     * Gets the position of this spring at time {@code time}. Pass a negative value to use the
     * time elapsed since the start.
     *
     * @param time time in seconds at which to calculate the position of the spring. Pass a
     *             negative value to use the elapsed time.
     * @return the position of the spring at time t, or {@code 0} if there is no curve.
     */
    @Override
    public float getPosition(float time) {
        float computedTime = time;
        // If time is less than 0 then find the time elapsed in seconds.
        if (computedTime < 0) {
            computedTime = (float) ((SystemClock.elapsedRealtime() - startTimeMillis) / MILLIS_PER_SECOND);
        }

        // The curve holds displacement from the target, so target 100 and displacement -30 give
        // 70.
        return curve != null ? targetPosition + curve.velocityAt(computedTime) : 0;
    }

    /**
     * Gets the value of the curve at the current elapsed time.
     *
     * @return the value of the curve, or {@code 0} if there is no curve.
     */
    @Override
    public float getValue() {
        // A negative time makes the elapsed time be used.
        return getValue(UNKNOWN_VALUE);
    }

    /**
     * Determines if this spring is at rest.  This uses the velocity and position thresholds
     * and is done so subsequently.
     *
     * @param position first position.
     * @param velocity velocity.
     * @return {@code true} if this spring is at rest, or {@code false} otherwise.
     */
    @Override
    public boolean isAtRest(float position, float velocity) {
        // Both limits are strict: a speed equal to velocityThreshold, or a distance equal to
        // positionThreshold, does not count as at rest.
        final float velocityBasedThreshold = Math.abs(velocity);
        final float positionBasedThreshold = Math.abs(position - targetPosition);
        return velocityBasedThreshold < velocityThreshold && positionBasedThreshold < positionThreshold;
    }

    /**
     * Reconfigures this spring animation and returns it.
     *
     * @param mass      kg of mass.
     * @param stiffness coefficient, which represents the stiffness to be used to determine
     *                  how fast the spring oscillation can occur.
     * @param damping   the desired coefficient representing the value at which the
     *                  spring will oscillate at.
     * @param velocity  the value passed to {@link BaseMotion#setVelocity(float)}.
     * @return this reconfigured instance.
     */
    public SpringMotion reconfigure(final float mass, final float stiffness, final float damping, final float velocity) {
        // Calls the base method directly, because this class's setVelocity override calls
        // reconfigure and would recurse without end.
        super.setVelocity(velocity);

        // This would prevent you from getting a spring instance that doesn't exist in physics
        // in some way or the other.
        this.mass = Math.min(Math.max(MIN_MASS, mass), DEFAULT_MASS);
        this.stiffness = Math.min(Math.max(MIN_STIFFNESS, stiffness), MAX_STIFFNESS);
        this.damping = Math.min(Math.max(MIN_DAMPING, damping), MAX_DAMPING);
        // These two reads use the old curve and the old startTimeMillis, so they must run before
        // the curve and start time are replaced below. With no curve yet, both give 0 and the new
        // curve starts at displacement -targetPosition.
        this.startPosition = getPosition(UNKNOWN_VALUE);
        this.velocity = getAcceleration(UNKNOWN_VALUE);
        this.curve = createCurve(startPosition - targetPosition, this.velocity);
        this.startTimeMillis = SystemClock.elapsedRealtime();

        return this;
    }

    /**
     * Used for determining if a value lies strictly within {@code upper} of {@code lower}.
     *
     * @param value value.
     * @param lower the center value.
     * @param upper the allowed distance from the center.
     * @return {@code true} if {@code value} is between {@code lower - upper} and
     * {@code lower + upper}, otherwise {@code false}.
     */
    private boolean isWithin(float value, float lower, float upper) {
        // Both ends are exclusive: with lower 1 and upper 0.5, the values 0.5 and 1.5 are outside
        // and 0.6 is inside.
        return value > lower - upper && value < lower + upper;
    }

    /**
     * Used to determine if a value is above {@code lower - upper}.
     *
     * @param value value.
     * @param lower the center value.
     * @param upper the distance subtracted from the center.
     * @return {@code true} if the value is greater than {@code lower - upper}.
     */
    private boolean isAbove(float value, float lower, float upper) {
        // Callers pass 0 for upper, which makes this a plain value > lower test.
        return value > lower - upper;
    }

    /**
     * Used to determine if a value is below {@code lower - upper}.
     *
     * @param value value.
     * @param lower the center value.
     * @param upper the distance subtracted from the center.
     * @return {@code true} if the value is less than {@code lower - upper}.
     */
    private boolean isBelow(float value, float lower, float upper) {
        // With upper 0 this is a plain value < lower test.
        return value < lower - upper;
    }

    /**
     * Non-static, so curves read mass, stiffness, damping and the thresholds of the enclosing
     * SpringMotion when called. The settle time is computed once in each subclass constructor,
     * with the values current then.
     */
    private abstract class MotionCurve {
        /**
         * findRoot writes these samples and invertSample reads them, so invertSample only has
         * meaning right after findRoot samples the same range.
         */
        private float[] samples;

        /**
         * Last result of {@link #velocityAt(float)}.
         */
        protected float value;
        /**
         * Last result of {@link #accelerationAt(float)}.
         */
        protected float velocity;
        /**
         * Last result of {@link #valueAt(float)}.
         */
        protected float acceleration;
        /**
         * The amount of time it takes for a spring to finally settle into a final state.
         */
        protected float settleTime;


        /**
         * Creates a new instance of {@link MotionCurve} class with default state.
         */
        protected MotionCurve() {
            // SAMPLE_COUNT intervals need both endpoints, so this holds 17 entries.
            this.samples = new float[SAMPLE_COUNT + 1];
            this.value = 0;
            this.velocity = 0;
            this.acceleration = 0;
            this.settleTime = 0;
        }

        /**
         * Gets the value at a particular time.
         *
         * @param t the time.
         * @return the coordinate value at time.
         */
        protected abstract float valueAt(float t);

        /**
         * Computes the time at which the spring will reach rest position.
         */
        protected abstract void computeSettleTime();

        /**
         * Gets the computed settle time of this spring animation.
         *
         * @return the settle time of this spring in seconds.
         */
        protected abstract float getSettleTime();

        /**
         * Gets the displacement at a particular moment.
         *
         * @param time the time at which to compute the displacement.
         * @return the displacement at time.
         */
        protected abstract float velocityAt(float time);

        /**
         * Gets the overshoot of this spring.
         *
         * @return the overshoot.
         */
        protected abstract float computeOvershootTime();

        /**
         * Gets the rate of change at a particular time {@code time}.
         *
         * @param time the time at which to get the rate of change.
         * @return the rate of change of the spring at {@code time}.
         */
        protected abstract float accelerationAt(float time);

        /**
         * Computes the maximum overshoot caused when the initial state reached displacement.
         *
         * @return the maximum overshoot.
         */
        protected abstract float computeMaxOvershoot();

        /**
         * Interpolates, from the stored samples over [secondsLeft, finalDuration], the time
         * at which the sampled values reach {@code x}.
         *
         * @param x             the value given.
         * @param secondsLeft   the start time in seconds to use.
         * @param finalDuration the end time in seconds.
         * @return the interpolated time, or {@code finalDuration} if {@code x} is not reached.
         */
        private float invertSample(float x, float secondsLeft, float finalDuration) {
            // For example, the range [0, 1.6] gives dt = 0.1 s. Halving a float through BigDecimal
            // is exact, so divide needs no rounding mode.
            final float dt = (finalDuration - secondsLeft) / (SAMPLE_COUNT);
            // The sign of the rate of change at the midpoint tells whether the samples are
            // rising or falling.
            final float computedMidValue = accelerationAt(new BigDecimal(secondsLeft + finalDuration).divide
                    (new BigDecimal("2")).floatValue());
            // The sign of the midpoint rate decides the direction for the whole range; a rate of
            // exactly 0 counts as falling.
            final boolean isAccelProgressing = computedMidValue > 0;

            for (int sampleIndex = 1; sampleIndex < SAMPLE_COUNT + 1; sampleIndex++) {
                final float computedInitialValue = samples[sampleIndex];
                final float finalComputedValue = computedInitialValue - samples[sampleIndex - 1];
                // Rising samples: stop at the first sample at or above x.
                if (isAccelProgressing && samples[sampleIndex] >= x) {
                    // Equal neighbouring samples would divide by zero, so the earlier sample's
                    // time is returned.
                    if (finalComputedValue == 0) {
                        return secondsLeft + ((sampleIndex - 1) * dt);
                    }
                    // Example: samples 0.2 then 0.6 with x = 0.3 put the crossing a quarter of the
                    // way between them, at (i - 1 + 0.25)·dt.
                    return secondsLeft + ((sampleIndex - 1) + ((x - samples[sampleIndex - 1]) / finalComputedValue)) * dt;
                }
                // Falling samples: stop at the first sample at or below x.
                else if (!isAccelProgressing && samples[sampleIndex] <= x) {
                    if (finalComputedValue == 0) {
                        return secondsLeft + ((sampleIndex - 1) * dt);
                    }
                    // Example: samples 0.6 then 0.2 with x = 0.3 give (0.2 - 0.3) / (0.2 - 0.6) =
                    // 0.25, so the time is (i - 0.25)·dt.
                    return secondsLeft + (sampleIndex - ((samples[sampleIndex] - x) / finalComputedValue)) * dt;
                }
            }

            return finalDuration;
        }

        /**
         * Finds the settle time and stores it in {@link #settleTime}. A valid initial guess is
         * first moved halfway towards {@code maxSettleVelocityTime} while its value stays below
         * the position threshold, then Newton's method is applied.
         *
         * @param maxSettleVelocityTime The time the halving moves towards and the starting point
         *                              when the initial guess is invalid.
         * @param initialSettleTime     Initial guess of the settle time.
         */
        protected void findSettleTime(float maxSettleVelocityTime, float initialSettleTime) {
            float settleTime = maxSettleVelocityTime;
            int iteration = 0;
            // A negative, infinite or NaN guess skips the halving, and Newton's method starts at
            // maxSettleVelocityTime.
            if (!(initialSettleTime < 0) && !Float.isInfinite(initialSettleTime) && !Float.isNaN(initialSettleTime)) {
                float guess = initialSettleTime;
                float guessValue = velocityAt(guess);
                int searchIteration = 0;
                // Callers pass 0 as maxSettleVelocityTime, so the guess halves each time: 0.8
                // becomes 0.4, then 0.2.
                for (; SpringMotion.this.isBelow(Math.abs(guessValue), positionThreshold, 0F); guessValue = velocityAt(guess)) {
                    searchIteration++;
                    if (!(searchIteration <= MAX_ITERATIONS)) {
                        break;
                    }
                    guess = (guess + maxSettleVelocityTime) / 2f;
                }

                // After MAX_ITERATIONS halvings, the last guess is stored without Newton's method.
                if (searchIteration > MAX_ITERATIONS) {
                    this.settleTime = guess;
                    return;
                }
                settleTime = guess;
            }

            float currentValue = velocityAt(settleTime);
            float currentRate = accelerationAt(settleTime);
            while (SpringMotion.this.isAbove(Math.abs(currentValue), positionThreshold, 0F)) {
                iteration++;
                if (!(iteration <= MAX_ITERATIONS)) {
                    break;
                }
                // A zero rate makes this step infinite or NaN, and the check below then stores 0.
                settleTime -= currentValue / currentRate;
                // A negative or undefined time falls back to 0.
                if (settleTime < 0 || Float.isNaN(settleTime) || Float.isInfinite(settleTime)) {
                    this.settleTime = 0;
                    return;
                }
                currentValue = velocityAt(settleTime);
                currentRate = accelerationAt(settleTime);
            }
            if (iteration > MAX_ITERATIONS) {
                // -1 marks no convergence; getSettleTime reports DEFAULT_DURATION for it.
                this.settleTime = -1;
                return;
            }

            this.settleTime = settleTime;
        }

        /**
         * Finds a time within [from, maxDuration] at which the value of {@link #velocityAt(float)}
         * crosses the position threshold.
         *
         * @param from          start of [from, maxDuration] time range to find a solution
         *                      for.
         * @param maxDuration   end of [from, maxDuration] time range to find a solution
         *                      for.
         * @return the found time, {@code from} if no crossing was sampled, or {@code -1} if the
         * refinement did not converge.
         */
        protected float findRoot(float from, float maxDuration) {
            float range = maxDuration - from;
            float dx = range / SAMPLE_COUNT;
            float diff = SpringMotion.this.positionThreshold;

            for (int i = 0; i < SAMPLE_COUNT + 1; i++) {
                samples[i] = velocityAt(i * dx + from);
            }

            boolean hasRoot = false;
            // Look for two neighbouring samples on different sides of +threshold or -threshold.
            for (int sampleIndex = 1; sampleIndex < SAMPLE_COUNT + 1; sampleIndex++) {
                // A negative product means the two samples lie strictly on opposite sides of
                // +threshold; a sample exactly on it does not count.
                if ((samples[sampleIndex - 1] - SpringMotion.this.positionThreshold) *
                        (samples[sampleIndex] - SpringMotion.this.positionThreshold) < 0) {
                    hasRoot = true;
                    diff = SpringMotion.this.positionThreshold;
                    break;
                }
                // And the other variant.
                else if ((samples[sampleIndex - 1] + SpringMotion.this.positionThreshold) *
                        (samples[sampleIndex] + SpringMotion.this.positionThreshold) < 0) {
                    hasRoot = true;
                    diff = -SpringMotion.this.positionThreshold;
                    break;
                }
            }

            if (!hasRoot) {
                // If there's no solution, we return the initial value.
                return from;
            }

            // Interpolates the crossing time of whichever level, +threshold or -threshold, was
            // found first.
            float nextDuration = invertSample(diff, from, maxDuration);
            // Narrow the range while the value stays under the threshold and the range still
            // shrinks by at least 1/16 s.
            while (true) {
                final float previousDuration = maxDuration;
                // Only the end of the range moves; from stays fixed.
                maxDuration = nextDuration;
                if (!(Math.abs(velocityAt(maxDuration)) < SpringMotion.this.positionThreshold)
                        || previousDuration - maxDuration < 0.0625F) {
                    break;
                }
                range = maxDuration - from;
                dx = range / SAMPLE_COUNT;

                for (int sampleIndex = 0; sampleIndex < SAMPLE_COUNT + 1; sampleIndex++) {
                    samples[sampleIndex] = velocityAt(sampleIndex * dx + from);
                }

                nextDuration = invertSample(diff, from, maxDuration);
            }

            float computedVelocity = velocityAt(maxDuration);
            float computedRate = accelerationAt(maxDuration);
            int iterationCount = 0;
            // Newton's method until the value is within the threshold.
            while (SpringMotion.this.isAbove(Math.abs(computedVelocity), positionThreshold, 0F)) {
                iterationCount++;
                // A zero rate would divide by zero, so the search stops there and returns the
                // current time.
                if (iterationCount > MAX_ITERATIONS || computedRate == 0) {
                    break;
                }

                maxDuration -= computedVelocity / computedRate;
                computedVelocity = velocityAt(maxDuration);
                computedRate = accelerationAt(maxDuration);
            }
            // More than MAX_ITERATIONS Newton steps gives -1.
            return validOrNegative(iterationCount, maxDuration);
        }

        /**
         * Returns the computed time unless the iteration count exceeded the maximum.
         *
         * @param value                the iteration count that we have recorded.
         * @param computedMaxStartTime the computed time.
         * @return {@code computedMaxStartTime}, or {@code -1} if {@code value} exceeds the
         * maximum iterations.
         */
        private float validOrNegative(float value, float computedMaxStartTime) {
            return value <= MAX_ITERATIONS ? computedMaxStartTime : -1;
        }
    }

    /**
     * Represents an over-damped system: the sum of two exponential terms
     * {@code c_1 e^(r_1 t) + c_2 e^(r_2 t)}, where r_1 and r_2 are the roots computed in
     * {@link #createCurve(float, float)}.
     */
    private class OverdampedCurve extends MotionCurve {
        /**
         * The rate r_1 of the first exponential term.
         */
        float rateA;
        /**
         * The constant c_1 of the first exponential term.
         */
        float coefA;
        /**
         * The rate r_2 of the second exponential term.
         */
        float rateB;
        /**
         * The constant c_2 of the second exponential term.
         */
        float coefB;

        /**
         * Creates a new instance of {@link OverdampedCurve} given the components
         * that are being passed into the constructor, which are determined
         * by the damping and stiffness component.
         *
         * @param coefA spring coefficient. This is the value of c_1.
         * @param coefB spring coefficient. This is the value for c_2.
         * @param rateA rate r_1. See {@link #createCurve(float, float)}.
         * @param rateB rate r_2. See {@link #createCurve(float, float)}.
         */
        OverdampedCurve(float coefA, float coefB, float rateA, float
                rateB) {
            super();
            this.coefA = coefA;
            this.coefB = coefB;
            this.rateA = rateA;
            this.rateB = rateB;
            // Must come after the fields are set, because computeSettleTime reads them.
            computeSettleTime();
        }

        /**
         * Gets the second derivative of the curve at a particular time.
         *
         * @param time the time at which to calculate.
         * @return the second derivative at the given time.
         */
        @Override
        public float valueAt(float time) {
            // The second derivative is also stored in the acceleration field.
            acceleration = coefA * rateA * rateA *
                    (float) Math.pow(Math.E, rateA * time) + coefB * rateB * rateB * (float)
                    Math.pow(Math.E, rateB * time);
            return acceleration;
        }

        /**
         * Gets the displacement of this over damped function.
         *
         * @param time the time used to calculate values where needed.
         * @return the displacement.
         */
        @Override
        public float velocityAt(float time) {
            value = this.coefA * (float) Math.pow(Math.E, rateA * time) + this.coefB * (float) Math.pow(Math.E, rateB * time);
            return value;
        }

        /**
         * Computes the first derivative of this function at a particular time.
         *
         * @param time a time representing a value.
         * @return the first derivative of this spring system.
         */
        @Override
        public float accelerationAt(float time) {
            velocity = this.coefA * rateA * (float) Math.pow(Math.E, rateA * time) + coefB * rateB * (float) Math.pow(Math.E, rateB * time);
            return velocity;
        }

        /**
         * Gets the max over shoot quantity.  Taking the absolute value because we are not
         * actually trying to calculate how much negative it may have.
         *
         * @return the maximum amount by which this function will overshoot.
         */
        @Override
        protected float computeMaxOvershoot() {
            return Math.abs(computeOvershootTime());
        }

        /**
         * Fetches the previously computed settle time of this spring system.
         *
         * @return the settle time in seconds.
         */
        @Override
        protected float getSettleTime() {
            return settleTime;
        }

        /**
         * Gets the displacement at the time where the first derivative is zero.
         *
         * @return the overshoot.
         */
        @Override
        protected float computeOvershootTime() {
            // If r_1 and r_2 are practically equal there is no such point.
            if (Math.abs(this.rateA - this.rateB) < EPSILON) {
                return 0f;
            }

            // The turning point solves c_1·r_1·e^(r_1 t) + c_2·r_2·e^(r_2 t) = 0, giving t =
            // (ln|c_1 r_1| - ln|c_2 r_2|) / (r_2 - r_1).
            final float temp =
                    ((float) Math.log(Math.abs(this.coefA * this.rateA)) - (float)
                            Math.log(Math.abs(-this.coefB * this.rateB))) /
                            (rateB - this.rateA);
            // A negative or infinite time falls back to 0, where the displacement is x_0. A zero
            // c_1 or c_2 makes a logarithm infinite and ends up here.
            final float result = temp < 0 || Float.isInfinite(temp) ? 0f : temp;

            return velocityAt(result);
        }

        /**
         * Computes the settle time for this spring system.
         */
        @Override
        protected final void computeSettleTime() {
            // Nearly equal roots leave settleTime at 0.
            if (Math.abs(this.rateA - this.rateB) < EPSILON) {
                return;
            }

            // The initial guess is where the second derivative is zero.
            final float naturalLogOfBothConstants =
                    ((float) Math.log(Math.abs(this.coefA * this.rateA * this.rateA)) - (float) Math.log(Math.abs
                            (-this.coefB * this.rateB * this.rateB))) / (this.rateB - this.rateA);

            final float maxFindTime = naturalLogOfBothConstants;
            // Halving moves toward 0, and an unusable guess starts Newton's method at 0.
            findSettleTime(0, maxFindTime);
        }
    }

    /**
     * Represents a critically damped motion curve {@code (c_0 + c_1 t) e^(rt)}, where
     * r = -c/2m, the double root of the characteristic equation.
     */
    private class CriticallyDampedCurve extends MotionCurve {
        /**
         * The constant term c_0.
         */
        float startOffset;
        /**
         * The linear coefficient c_1.
         */
        float slopeCoef;
        /**
         * The rate at which the spring decays (r).
         */
        float decayRate;

        /**
         * Constructs the instance of a critically damped curve.
         *
         * @param startOffset the constant term c_0.
         * @param slopeCoef   the linear coefficient c_1.
         * @param decayRate   the rate r.
         */
        CriticallyDampedCurve(float startOffset, float slopeCoef, float decayRate) {
            super();
            this.startOffset = startOffset;
            this.slopeCoef = slopeCoef;
            this.decayRate = decayRate;
            // Must come after the fields are set, because computeSettleTime reads them.
            computeSettleTime();
        }

        /**
         * Gets the second derivative at a given time.
         *
         * @param time the time at which to calculate the value.
         * @return the second derivative at the given time.
         */
        @Override
        public float valueAt(float time) {
            final float t = (float) Math.pow(Math.E, decayRate * time);
            // By the product rule on (c_0 + c_1 t)e^(rt): r²(c_0 + c_1 t)e^(rt) + 2·c_1·r·e^(rt).
            acceleration = decayRate * decayRate * (startOffset + time * slopeCoef) * t + 2 * slopeCoef * decayRate * t;
            return acceleration;
        }

        /**
         * Computes the displacement at a particular time.
         *
         * @param time the time.
         * @return the displacement.
         */
        @Override
        public float velocityAt(float time) {
            value = (float) ((startOffset + slopeCoef * time) * Math.pow(Math.E, decayRate
                    * time));
            return value;
        }

        /**
         * Gets the first derivative at a particular time.
         *
         * @param time the time.
         * @return the first derivative of the spring system.
         */
        @Override
        public float accelerationAt(float time) {
            final float t = (float) Math.pow(Math.E, decayRate * time);
            // By the product rule: r(c_0 + c_1 t)e^(rt) + c_1·e^(rt).
            velocity = decayRate * (startOffset + time * slopeCoef) * t + slopeCoef * t;
            return velocity;
        }

        /**
         * Gets the maximum amount that this function will over shoot by.
         *
         * @return the maximum over shoot.
         */
        @Override
        protected float computeMaxOvershoot() {
            return Math.abs(computeOvershootTime());
        }

        /**
         * Returns the settle time.
         *
         * @return the settle time.
         */
        @Override
        protected float getSettleTime() {
            return settleTime;
        }

        /**
         * Calculates the allowed amount of time before this spring system is at rest.
         */
        @Override
        protected final void computeSettleTime() {
            // With no linear term there is no inflection to start from, so settleTime stays 0.
            // Otherwise the guess is t = -(2c_1/r + c_0)/c_1.
            if (this.slopeCoef == 0 || this.decayRate == 0) {
                return;
            }

            // The initial guess is where the second derivative is zero.
            findSettleTime(0, -(2 * slopeCoef / decayRate + startOffset) / this.slopeCoef);
        }

        /**
         * Gets the displacement at the time where the first derivative is zero.
         *
         * @return the overshoot.
         */
        @Override
        protected float computeOvershootTime() {
            if (this.slopeCoef == 0 || this.decayRate == 0) {
                return 0.0f;
            }

            // The rate is zero at t = -(c_0 + c_1/r)/c_1; a negative or infinite time falls back
            // to 0.
            final float result = -(startOffset + (slopeCoef / decayRate)) / this.slopeCoef;
            return velocityAt(result < 0 || Float.isInfinite(result) ? 0.0f : result);
        }
    }

    /**
     * An under damped motion curve which exhibits a sine wave like behavior and decays over
     * time:
     * f(t) = e^(at) (c_0 cos(wt) + c_1 sin(wt))
     */
    private class UnderdampedCurve extends MotionCurve {
        /**
         * The cosine coefficient c_0.
         */
        float cosCoef;
        /**
         * The sine coefficient c_1.
         */
        float sinCoef;
        /**
         * The angular frequency w of the oscillation.
         */
        float frequency;
        /**
         * The exponential decay rate a.
         */
        float dampingRate;

        /**
         * Constructs an instance of this underdamped curve with the appropriately
         * determined coefficients.
         *
         * @param cosCoef     spring coefficient, which is c_0.
         * @param sinCoef     spring coefficient, as the value for c_1.
         * @param frequency   the angular frequency w.
         * @param dampingRate the exponential decay rate a.
         */
        UnderdampedCurve(float cosCoef, float sinCoef, float frequency, float dampingRate) {
            this.cosCoef = cosCoef;
            this.sinCoef = sinCoef;
            this.frequency = frequency;
            this.dampingRate = dampingRate;
            // Must come after the fields are set, because computeSettleTime reads them.
            computeSettleTime();
        }

        /**
         * Gets the second derivative of this curve at a particular time.
         *
         * @param time time.
         * @return the calculated value.
         */
        @Override
        public float valueAt(float time) {
            final float t = (float) Math.pow(Math.E, dampingRate * time);
            final float cos_wt = (float) Math.cos(frequency * time);
            final float sin_wt = (float) Math.sin(frequency * time);

            // The first and last terms are identical and together form the 2aw cross term. The
            // result is e^(at)((a²-w²)(c_0 cos wt + c_1 sin wt) + 2aw(c_1 cos wt - c_0 sin wt)).
            acceleration = dampingRate * t * (sinCoef * frequency * cos_wt - cosCoef *
                    frequency * sin_wt) + (-sinCoef * frequency * frequency * sin_wt
                    - (cosCoef * frequency * frequency * cos_wt)) * t + dampingRate * dampingRate
                    * t * (sinCoef * sin_wt + cosCoef * cos_wt) + dampingRate * t * (sinCoef *
                    frequency * cos_wt - cosCoef * frequency * sin_wt);
            return acceleration;
        }

        /**
         * Gets the displacement f(t) of this curve.
         *
         * @param time the time.
         * @return the displacement.
         */
        @Override
        public float velocityAt(float time) {
            value = (float) Math.pow(Math.E, dampingRate * time) * (cosCoef * (float) Math.cos(frequency * time) + sinCoef * (float) Math.sin(frequency * time));
            return value;
        }

        /**
         * Calculates the first derivative at a particular time.
         *
         * @param time the time.
         * @return the first derivative of this system.
         */
        @Override
        public float accelerationAt(float time) {
            final float t = (float) Math.pow(Math.E, dampingRate * time);
            final float cos_wt = (float) Math.cos(frequency * time);
            final float sin_wt = (float) Math.sin(frequency * time);
            velocity = (sinCoef * frequency * cos_wt - frequency * cosCoef * sin_wt) * t + dampingRate * t * (sinCoef * sin_wt + cosCoef * cos_wt);
            return velocity;
        }

        /**
         * Determines the maximum distance we can over shoot the target position.
         *
         * @return the maximum distance we will over shoot, or {@code -1} if not found.
         */
        @Override
        protected float computeMaxOvershoot() {
            final float zeta = (float) Math.sqrt(damping * damping / (4f * mass * stiffness));
            final float naturalFrequency = (float) Math.sqrt(stiffness / mass);
            final float dampedFrequency = (float) (naturalFrequency * Math.sqrt(1 -
                    zeta * zeta));
            // With c_0 = 0 the division gives an infinity, so atan returns ±π/2 rather than
            // failing.
            final float initPhase = (float) Math.atan(sinCoef / cosCoef);

            final float phaseShift = (float) Math.atan(dampedFrequency /
                    (zeta * naturalFrequency));
            // phaseShift lies in (0, π/2] and initPhase above -π/2, so the sum is positive and % π
            // keeps it in [0, π).
            float overshootTime = (float) ((Math.acos(0) + phaseShift + initPhase) % Math
                    .PI);
            // Dividing by the damped frequency turns the phase into seconds; for example, π/2 at
            // 27.27 rad/s is about 0.058 s.
            float maxOvershootTemp = Math.abs(velocityAt(overshootTime / dampedFrequency));

            // Check every half period up to the settle time, bounded by the maximum number
            // of iterations.
            int i = 0;
            // Checks one turning point per half period, each π/ω_d later, and stops at the first
            // one at or after the settle time. A settle time of -1 stops it after the first check.
            do {
                final float t = (float) (overshootTime + i * Math.PI /
                        dampedFrequency);
                final float acceleration = Math.abs(velocityAt(t));
                if (maxOvershootTemp < acceleration) {
                    maxOvershootTemp = acceleration;
                }
                if (t < getSettleTime()) {
                    i++;
                } else {
                    break;
                }
            } while (i < MAX_ITERATIONS);

            // Reaching MAX_ITERATIONS half periods gives -1 instead of a maximum.
            return i < MAX_ITERATIONS ? maxOvershootTemp : -1;
        }

        /**
         * Returns the computed settle time.
         *
         * @return the settle time in seconds.
         */
        @Override
        protected float getSettleTime() {
            return settleTime;
        }

        /**
         * Computes the settle time of this spring by stepping half periods until the rate of
         * change is within the velocity threshold and then searching for the root.
         */
        @Override
        protected final void computeSettleTime() {
            // With the defaults k = 800, c = 15 and m = 1, zeta = 15 / (2·√800) ≈ 0.265 and the
            // natural frequency is √800 ≈ 28.28 rad/s. The damped frequency is then ≈ 27.27 rad/s,
            // the same as omega in createCurve.
            final float zeta = (float) Math.sqrt(damping * damping / (4f * mass * stiffness));
            final float naturalFrequency = (float) Math.sqrt(stiffness / mass);
            final float dampedFrequency = naturalFrequency * (float) Math.sqrt(1 - zeta *
                    zeta);

            // Half of the damped period.
            final float initialOvershootTime = 2f * (float) Math.PI / dampedFrequency / 2f;
            // atan gives NaN only for 0/0 or a NaN coefficient, that is x_0 = 0 and v_0 = 0; the
            // curve is then flat and settles at once.
            final float initPhase = (float) Math.atan(sinCoef / cosCoef);
            if (Float.isNaN(initPhase)) {
                settleTime = 0;
                return;
            }
            // % and / share precedence and apply left to right, so this is ((π/2 + initPhase) % π)
            // / frequency. That is a phase in [0, π), turned into seconds.
            final float overshootTimeReference = ((float) Math.acos(0) + initPhase) % (float)
                    Math.PI / frequency;
            float initOvershootTime = overshootTimeReference;
            float settleTimeTemp = accelerationAt(initOvershootTime);
            float overshootTime = (float) Math.atan(dampedFrequency /
                    (zeta * naturalFrequency)) + (float) Math.acos(0) + initPhase;
            // By the same precedence rule, the positive sum is folded into [0, π) and then divided
            // by the damped frequency, which gives the first turning point in seconds.
            float simpleMaxOvershootTime = overshootTime % (float) Math.PI / dampedFrequency;
            // settleTime is still 0 from the MotionCurve constructor, so endTime counts the half
            // periods stepped. After k steps it is k·π/ω_d, and the other two times have moved by
            // the same amount.
            float endTime = settleTime;
            // Bounded by the maximum number of iterations.
            int i = 0;
            // Steps forward half a damped period at a time, about 0.115 s with the defaults, until
            // the rate of change is at most velocityThreshold.
            while (isAbove(Math.abs(settleTimeTemp), velocityThreshold, 0)) {
                i++;
                if (i > MAX_ITERATIONS) {
                    break;
                }
                initOvershootTime += initialOvershootTime;
                settleTimeTemp = accelerationAt(initOvershootTime);
                endTime += initialOvershootTime;
                simpleMaxOvershootTime += initialOvershootTime;
            }

            // Reaching MAX_ITERATIONS steps stores -1, which getSettleTime turns into
            // DEFAULT_DURATION.
            if (i >= MAX_ITERATIONS) {
                this.settleTime = -1;
                return;
            }

            // look for result within simpleMaxOvershootTime and one half period later.
            if (endTime <= simpleMaxOvershootTime && simpleMaxOvershootTime < initOvershootTime || endTime == initOvershootTime) {
                // findRoot returns its start when no sample crosses ±positionThreshold, and -1
                // when Newton's method does not converge.
                settleTime = findRoot(simpleMaxOvershootTime, initialOvershootTime + simpleMaxOvershootTime);
            }
            // look for result within one half period before simpleMaxOvershootTime.
            else if (endTime < initOvershootTime && initOvershootTime < simpleMaxOvershootTime) {
                settleTime = findRoot(Math.max(0, simpleMaxOvershootTime - initialOvershootTime), simpleMaxOvershootTime);
            } else {
                settleTime = UNKNOWN_VALUE;
            }
        }

        /**
         * Computes the displacement at the first overshoot.
         *
         * @return the overshoot.
         */
        @Override
        protected float computeOvershootTime() {
            // cosCoef is x_0, so a curve that starts at zero displacement reports no overshoot.
            if (damping == 0 || mass == 0 || stiffness == 0 || this.cosCoef == 0) {
                return 0f;
            }
            final float zeta = (float) Math.sqrt(damping * damping / (4f * mass * stiffness));
            final float natrualFrequency = (float) Math.sqrt(stiffness / mass);
            final float dampedFrequency = (float) (natrualFrequency * Math.sqrt(1 -
                    zeta * zeta));
            final float initPhase = (float) Math.atan(sinCoef / cosCoef);
            final float phaseShift = (float) Math.atan(dampedFrequency / (zeta * natrualFrequency));
            if (dampedFrequency == 0) {
                return 0f;
            }
            // This is the first turning point within the first half period, in seconds.
            final float overshootTime = (float) ((Math.acos(0) + phaseShift + initPhase) % Math.PI / dampedFrequency);
            return velocityAt(overshootTime);
        }
    }

    /**
     * Represents a constant curve that always returns its stored values.
     */
    private class ConstantCurve extends MotionCurve {

        /**
         * Creates a new constant motion curve with default state.
         */
        private ConstantCurve() {
            super();
        }

        /**
         * Returns the stored value.
         *
         * @param time ignored.
         * @return the stored value.
         */
        @Override
        public float valueAt(float time) {
            // Nothing writes the stored fields for this curve, so the value, rate and second
            // derivative all stay 0.
            return acceleration;
        }

        /**
         * Returns the stored displacement.
         *
         * @param time ignored.
         * @return the stored displacement.
         */
        @Override
        public float velocityAt(float time) {
            return this.value;
        }

        /**
         * Returns the stored rate of change.
         *
         * @param time ignored.
         * @return the stored rate of change.
         */
        @Override
        public float accelerationAt(float time) {
            return this.velocity;
        }

        /**
         * Left empty; getSettleTime returns 0 regardless.
         */
        @Override
        protected void computeSettleTime() {
        }

        /**
         * Gets the settle time.
         *
         * @return 0
         */
        @Override
        protected float getSettleTime() {
            return 0f;
        }

        /**
         * Gets the computed over shoot.
         *
         * @return 0
         */
        @Override
        protected float computeOvershootTime() {
            return 0f;
        }

        /**
         * Gets the computed maximum amount of over shoot.
         *
         * @return 0
         */
        @Override
        protected float computeMaxOvershoot() {
            return 0f;
        }
    }
}
