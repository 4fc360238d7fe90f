package com.ss.android.ugc.tools.repository.api
