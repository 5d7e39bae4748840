package app.particle

/**
 * Position and radius are floats; velocity and alpha are whole numbers.
 */
data class Particle(var radius: Float,var x : Float,var y : Float, var vx: Int, var vy:Int, var alpha:Int)
