/*
 * Builds the outline of a star or a regular polygon as an Android Path, drawn from keyframe
 * animations for points, position, rotation, radii and roundness. The constructor creates those
 * animations, registers them with the layer and subscribes to them. Any value change marks the
 * cached path stale and invalidates the drawable. getPath rebuilds the outline lazily, offsets it
 * by the animated position and then applies any simultaneous trim paths collected by setContents.
 * addValueCallback lets callers override individual animated properties.
 */
package com.chartboost.heliumsdk.impl;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

public class StarShapeContent implements Content, BaseKeyframeAnimation2.AnimationListener, KeyPathElementContent {

    /**
     * One Path instance is reset and refilled on each rebuild, so callers receive the same object
     * every time.
     */
    public final Path path = new Path();
    public final String name;
    public final LottieDrawable lottieDrawable;
    public final TrimPathManager trimPaths = new TrimPathManager();
    /**
     * The inner radius and inner roundness animations stay null for polygons. Any code that reads
     * them must check the type or test for null.
     */
    public final BaseKeyframeAnimation2<?, PointF> positionAnimation;
    public final BaseKeyframeAnimation2<?, Float> innerRadiusAnimation;
    public final BaseKeyframeAnimation2<?, Float> outerRadiusAnimation;
    public final BaseKeyframeAnimation2<?, Float> innerRoundnessAnimation;
    public final BaseKeyframeAnimation2<?, Float> outerRoundednessAnimation;
    public final BaseKeyframeAnimation2<?, Float> rotationAnimation;
    public final BaseKeyframeAnimation2<?, Float> pointsAnimation;
    public final StarShape.Type2 starType;
    public final boolean hidden;
    /**
     * Cache flag. It is set after a rebuild and cleared by onValueChanged, so getPath recomputes
     * only after some animated input changes.
     */
    public boolean pathValid;

    public StarShapeContent(LottieDrawable lottieDrawable, BaseLayer layer, StarShape starShape) {
        this.lottieDrawable = lottieDrawable;
        this.name = starShape.name;
        this.starType = starShape.type;
        this.hidden = starShape.hidden;
        pointsAnimation = starShape.points.createAnimation();
        positionAnimation = starShape.position.createAnimation();
        rotationAnimation = starShape.rotation.createAnimation();
        outerRadiusAnimation = starShape.outerRadius.createAnimation();
        outerRoundednessAnimation = starShape.outerRoundness.createAnimation();
        // Only stars have an inner ring of vertices, so only stars create the inner animations.
        if (starType == StarShape.Type2.STAR) {
            innerRadiusAnimation = starShape.innerRadius.createAnimation();
            innerRoundnessAnimation = starShape.innerRoundness.createAnimation();
        } else {
            innerRadiusAnimation = null;
            innerRoundnessAnimation = null;
        }

        // Adding the animations to the layer lets the layer's progress drive them. Without this
        // their values would never advance.
        layer.addAnimation(pointsAnimation);
        layer.addAnimation(positionAnimation);
        layer.addAnimation(rotationAnimation);
        layer.addAnimation(outerRadiusAnimation);
        layer.addAnimation(outerRoundednessAnimation);
        if (starType == StarShape.Type2.STAR) {
            layer.addAnimation(innerRadiusAnimation);
            layer.addAnimation(innerRoundnessAnimation);
        }

        // Subscribing makes each value change reach onValueChanged, which clears the cached path.
        pointsAnimation.listeners.add(this);
        positionAnimation.listeners.add(this);
        rotationAnimation.listeners.add(this);
        outerRadiusAnimation.listeners.add(this);
        outerRoundednessAnimation.listeners.add(this);
        if (starType == StarShape.Type2.STAR) {
            innerRadiusAnimation.listeners.add(this);
            innerRoundnessAnimation.listeners.add(this);
        }
    }

    @Override 
    public void onValueChanged() {
        pathValid = false;
        // Invalidating the drawable schedules a redraw, and that redraw calls getPath again with
        // the flag cleared.
        lottieDrawable.invalidateSelf();
    }

    @Override 
    public void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content2 content = contentsBefore.get(i);
            if (content instanceof CompoundTrimPathContent) {
                CompoundTrimPathContent trimPath = (CompoundTrimPathContent) content;
                // Only trim paths of the simultaneous type are collected here. Subscribing to them
                // means a change in trim progress also rebuilds this path.
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.contents.add(trimPath);
                    trimPath.listeners.add(this);
                }
            }
        }
    }

    @Override 
    public String getName() {
        return name;
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        // Properties are matched by identity against the LottieProperty constants, and an
        // unmatched property is ignored. For polygons the inner-radius and inner-roundness
        // properties are ignored as well, because those animations are null.
        if (property == LottieProperty.POLYSTAR_POINTS) {
            pointsAnimation.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POLYSTAR_ROTATION) {
            rotationAnimation.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POLYSTAR_POSITION) {
            positionAnimation.valueCallback = (LottieValueCallback<PointF>) callback;
        } else if (property == LottieProperty.POLYSTAR_INNER_RADIUS && innerRadiusAnimation != null) {
            innerRadiusAnimation.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POLYSTAR_OUTER_RADIUS) {
            outerRadiusAnimation.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundnessAnimation != null) {
            innerRoundnessAnimation.valueCallback = (LottieValueCallback<Float>) callback;
        } else if (property == LottieProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundednessAnimation.valueCallback = (LottieValueCallback<Float>) callback;
        }
    }

    @Override 
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        // A hidden shape returns an empty path that is still cached, so repeated calls skip the
        // rebuild.
        if (hidden) {
            pathValid = true;
            return path;
        }

        // The switch depends on the declaration order of the Type2 constants: ordinal 0 builds a
        // star and ordinal 1 builds a polygon. Any other ordinal yields an empty path.
        switch (starType.ordinal()) {
            case 0:
                createStarPath();
                break;
            case 1:
                createPolygonPath();
                break;
        }
        path.close();

        // Trimming runs on the finished outline, after the position offset that the builders
        // apply.
        trimPaths.apply(path);
        pathValid = true;
        return path;
    }

    @Override 
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        KeyPathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    private void createStarPath() {
        float points = pointsAnimation.getValue().floatValue();
        // Subtracting 90 degrees puts the first vertex straight above the centre in Android's
        // y-down coordinates, before any rotation is added.
        double currentAngle = Math.toRadians(
                (rotationAnimation != null ? rotationAnimation.getValue().floatValue() : 0.0) - 90.0);
        double numPoints = points;
        // Each star point spans one full step and alternates an outer and an inner vertex half a
        // step apart. With 5 points the step is 72 degrees and the half step is 36 degrees.
        float anglePerPoint = (float) (6.283185307179586 / numPoints);
        float halfAnglePerPoint = anglePerPoint / 2.0F;
        // The fractional part of the point count gives a partial point. With 5.5 points it is 0.5,
        // and the start angle turns by (1 - 0.5) times the half step.
        float partialPointAmount = points - (int) points;
        boolean hasPartialPoint = partialPointAmount != 0.0F;
        if (hasPartialPoint) {
            currentAngle += (double) ((1.0F - partialPointAmount) * halfAnglePerPoint);
        }
        float outerRadius = outerRadiusAnimation.getValue().floatValue();
        // Only the star builder reaches this line, and for stars this animation is always
        // non-null.
        float innerRadius = innerRadiusAnimation.getValue().floatValue();
        float innerRoundedness;
        if (innerRoundnessAnimation != null) {
            // Roundness values are percentages and become fractions from 0 to 1 here.
            innerRoundedness = innerRoundnessAnimation.getValue().floatValue() / 100.0F;
        } else {
            innerRoundedness = 0.0F;
        }
        float outerRoundedness;
        if (outerRoundednessAnimation != null) {
            outerRoundedness = outerRoundednessAnimation.getValue().floatValue() / 100.0F;
        } else {
            outerRoundedness = 0.0F;
        }
        float partialPointRadius;
        float previousX;
        float previousY;
        double angle;
        if (hasPartialPoint) {
            // With a partial point the outline starts at a radius between the outer and inner
            // radii, computed from the partial amount. The first step is also shortened in
            // proportion to that amount.
            partialPointRadius = MathUtils.interpolate(outerRadius, innerRadius, partialPointAmount, innerRadius);
            double radius = partialPointRadius;
            previousX = (float) (Math.cos(currentAngle) * radius);
            previousY = (float) (radius * Math.sin(currentAngle));
            path.moveTo(previousX, previousY);
            angle = currentAngle + anglePerPoint * partialPointAmount / 2.0F;
        } else {
            double radius = outerRadius;
            previousX = (float) (Math.cos(currentAngle) * radius);
            previousY = (float) (Math.sin(currentAngle) * radius);
            path.moveTo(previousX, previousY);
            angle = currentAngle + halfAnglePerPoint;
            partialPointRadius = 0.0F;
        }
        // There are two vertices per point, counting the partial point as a whole one. For 5.5
        // points the loop draws 12 vertices.
        double totalPoints = Math.ceil(numPoints) * 2.0;
        // The start vertex lies on the outer radius, or on the partial radius, so the first vertex
        // drawn in the loop lies on the inner radius.
        boolean longSegment = false;
        for (int i = 0; i < totalPoints; i++) {
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta;
            // With a partial point, the second-to-last step is shortened and the last vertex
            // returns to the partial radius where the outline began.
            if (partialPointRadius != 0.0F && i == totalPoints - 2.0) {
                dTheta = anglePerPoint * partialPointAmount / 2.0F;
            } else {
                dTheta = halfAnglePerPoint;
            }
            if (partialPointRadius != 0.0F && i == totalPoints - 1.0) {
                radius = partialPointRadius;
            }
            double pointRadius = radius;
            float x = (float) (Math.cos(angle) * pointRadius);
            float y = (float) (pointRadius * Math.sin(angle));
            // When both roundness values are zero the edges are straight, and no control points
            // are computed.
            if (innerRoundedness == 0.0F && outerRoundedness == 0.0F) {
                path.lineTo(x, y);
            } else {
                // Subtracting 90 degrees from a vertex's polar angle gives the tangent direction
                // at that vertex. The curve handles lie along that tangent.
                double previousPointTheta = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966);
                float previousPointDx = (float) Math.cos(previousPointTheta);
                float previousPointDy = (float) Math.sin(previousPointTheta);
                double pointTheta = (float) (Math.atan2(y, x) - 1.5707963267948966);
                float pointDx = (float) Math.cos(pointTheta);
                float pointDy = (float) Math.sin(pointTheta);
                // 0.47829 scales the control points for the rounded corners
                float cp1Radius = (longSegment ? innerRadius : outerRadius)
                        * (longSegment ? innerRoundedness : outerRoundedness) * 0.47829F;
                float cp1Dx = previousPointDx * cp1Radius;
                float cp1Dy = cp1Radius * previousPointDy;
                float cp2Radius = (longSegment ? outerRadius : innerRadius)
                        * (longSegment ? outerRoundedness : innerRoundedness) * 0.47829F;
                float cp2Dx = pointDx * cp2Radius;
                float cp2Dy = cp2Radius * pointDy;
                // Handles that touch the partial point are scaled down by the partial amount, so
                // its curve stays in proportion to its shorter span.
                if (hasPartialPoint) {
                    if (i == 0) {
                        cp1Dx *= partialPointAmount;
                        cp1Dy *= partialPointAmount;
                    } else if (i == totalPoints - 1.0) {
                        cp2Dx *= partialPointAmount;
                        cp2Dy *= partialPointAmount;
                    }
                }
                path.cubicTo(previousX - cp1Dx, previousY - cp1Dy, x + cp2Dx, y + cp2Dy, x, y);
            }
            angle += (double) dTheta;
            longSegment = !longSegment;
            previousX = x;
            previousY = y;
        }
        PointF position = positionAnimation.getValue();
        // The shape is built around the origin and then moved to the animated position.
        path.offset(position.x, position.y);
        path.close();
    }

    private void createPolygonPath() {
        // A polygon uses only the whole part of the point count, so 5.7 draws a pentagon. With 0
        // points the loop does not run and only the start point is set.
        int points = (int) Math.floor(pointsAnimation.getValue().floatValue());
        double currentAngle = Math.toRadians(
                (rotationAnimation != null ? rotationAnimation.getValue().floatValue() : 0.0) - 90.0);
        double numPoints = points;
        float roundedness = outerRoundednessAnimation.getValue().floatValue() / 100.0F;
        float radius = outerRadiusAnimation.getValue().floatValue();
        double radiusValue = radius;
        float previousX = (float) (Math.cos(currentAngle) * radiusValue);
        float previousY = (float) (Math.sin(currentAngle) * radiusValue);
        path.moveTo(previousX, previousY);
        double anglePerPoint = (float) (6.283185307179586 / numPoints);
        // The loop starts one step past the start vertex and runs once per vertex, so its last
        // vertex lands back on the start and closes the outline.
        double angle = currentAngle + anglePerPoint;
        double totalPoints = Math.ceil(numPoints);
        for (int i = 0; i < totalPoints; i++) {
            float x = (float) (Math.cos(angle) * radiusValue);
            float y = (float) (Math.sin(angle) * radiusValue);
            if (roundedness != 0.0F) {
                double previousPointTheta = (float) (Math.atan2(previousY, previousX) - 1.5707963267948966);
                float previousPointDx = (float) Math.cos(previousPointTheta);
                float previousPointDy = (float) Math.sin(previousPointTheta);
                double pointTheta = (float) (Math.atan2(y, x) - 1.5707963267948966);
                float pointDx = (float) Math.cos(pointTheta);
                float pointDy = (float) Math.sin(pointTheta);
                // Polygon corners use one handle length for both ends of each edge, a quarter of
                // the radius scaled by the roundness.
                float cpRadius = radius * roundedness * 0.25F;
                path.cubicTo(previousX - previousPointDx * cpRadius, previousY - previousPointDy * cpRadius,
                        x + pointDx * cpRadius, y + cpRadius * pointDy, x, y);
            } else {
                path.lineTo(x, y);
            }
            angle += anglePerPoint;
            previousY = y;
            previousX = x;
        }
        PointF position = positionAnimation.getValue();
        path.offset(position.x, position.y);
        path.close();
    }
}
