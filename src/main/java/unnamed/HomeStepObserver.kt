package unnamed

/** Marks a page that observes the home step presenter. */
interface HomeStepObserver
