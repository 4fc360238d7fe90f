package com.norvitix.android.ui.activity.search.usecase;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import unnamed.FetchSearchMetaDataWorkerFactory;
import unnamed.onAudioFocusChange;
import unnamed.putBasicNodeInfo;
import unnamed.table;
import unnamed.updatePosition;

@updatePosition
public abstract interface FetchSearchMetaDataWorkerManager_HiltModule {
  /**
   * Binds the assisted factory under the fully qualified name string in the annotation. A plain
   * string does not follow renames or moves of that class.
   */
  @table
  @putBasicNodeInfo
  @onAudioFocusChange(getAuthRequestContext = "com.norvitix.android.ui.activity.search.usecase.FetchSearchMetaDataWorkerManager")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FetchSearchMetaDataWorkerFactory factory);
}
