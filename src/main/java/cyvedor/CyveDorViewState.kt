package cyvedor

/**
 * State of the enable-worker dialog; its binding takes it as variable 17 without binding any view.
 */
class CyveDorViewState
