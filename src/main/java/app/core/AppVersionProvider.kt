package app.core

/** The app's identity that the chat SDK is initialised and logged out with: its application id. */
class AppVersionProvider(val appId: String)
