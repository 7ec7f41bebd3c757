package unnamed

/** Marks the home step page among its helpers' callbacks. */
interface HomeStepCallbackListener
