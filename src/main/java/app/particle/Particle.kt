package app.particle

/**
 * Position is in floats; radius, velocity and alpha are whole numbers.
 */
data class Particle(var radius: Int,var x : Float,var y : Float, var vx: Int, var vy:Int, var alpha:Int)
