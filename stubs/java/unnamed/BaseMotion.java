// Stand-in for the motion base class of Huawei's UIKit animation library, which no registry serves.
package unnamed;

public abstract class BaseMotion {
    /**
     * How close to the target, in the motion's units, counts as there.
     */
    protected float positionThreshold = 0.001f;

    /**
     * How slow, in units per second, counts as still.
     */
    protected float velocityThreshold = 0.0625f;

    protected float startPosition;

    protected float targetPosition;

    protected float velocity;

    protected long startTimeMillis;

    public BaseMotion setVelocity(float velocity) {
        this.velocity = velocity;
        return this;
    }

    public long getStartTime() {
        return startTimeMillis;
    }

    public abstract float getPosition();

    public abstract float getPosition(float time);

    public abstract float getValue();

    public abstract float getValue(float time);

    public abstract float getAcceleration();

    public abstract float getAcceleration(float time);

    public abstract boolean isFinished();

    public abstract boolean isFinished(float totalDurationMillis);

    public abstract boolean isAtRest(float position, float velocity);

    public abstract float getMaxOvershoot();

    public abstract float getSettleTime();
}
