/*
 * Enumerates job screen route names; each constant carries only its name, with no attached values
 * or behaviour.
 */
package com.norvitix.android.ui.activity.jobs.rn

enum class MpSdkRouteName {
    JobForm,
    JobLanding,
    JobDetail,
    JobSr1,
    MyJob,
    PoiJobSr1,
    JobApplicationHistory,
    MyApplication,
    SettingNotification,
    MyJobProfile,
    UpdateJobProfileFlow,
}
