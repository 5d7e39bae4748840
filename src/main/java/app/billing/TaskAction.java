/*
 * A single Action type that does one of seven small completion steps, chosen by which constructor
 * built it. It can succeed a worker's SingleEmitter, stamp the current time under a fixed key in a
 * repository's fetched-time store, or set a view model's completed value to true. Each constructor
 * sets kind and target together, and run casts target back by kind, so the two always match.
 */
package app.billing;

import androidx.work.ListenableWorker;

import search.SearchUserRepository;

import app.secret.AddNewSecretViewModel;

import app.selfinfo.SelfInfoRepository;

import app.settings2.SettingsViewModel;

import app.tordaren.AddNewNotifyStoryRenravioDialogViewModel;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Action;

import feed.SelfUserFeedRepository;

import fetchedtime.FetchedTime;

public final class TaskAction implements Action {

    /**
     * The object that run acts on; its runtime type matches the constructor that set kind.
     */
    public final Object target;
    public final int kind;

    public TaskAction(SelfInfoRepository repository) {
        kind = 3;
        this.target = repository;
    }

    public TaskAction(AddNewSecretViewModel viewModel) {
        kind = 4;
        this.target = viewModel;
    }

    public TaskAction(SingleEmitter emitter) {
        kind = 0;
        this.target = emitter;
    }

    public TaskAction(AddNewNotifyStoryRenravioDialogViewModel viewModel) {
        kind = 5;
        this.target = viewModel;
    }

    public TaskAction(SettingsViewModel viewModel) {
        kind = 6;
        this.target = viewModel;
    }

    public TaskAction(SearchUserRepository repository) {
        kind = 1;
        this.target = repository;
    }

    public TaskAction(SelfUserFeedRepository repository) {
        kind = 2;
        this.target = repository;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Completes the worker's single with a result
                SingleEmitter emitter = (SingleEmitter) target;
                // Result.success() with no arguments carries empty output data, so the worker only
                // learns that it succeeded.
                ListenableWorker.Result result = ListenableWorker.Result.success();
                emitter.onSuccess(result);
                break;
            }
            case 1: {
                SearchUserRepository repository = (SearchUserRepository) target;
                // Cases 1 to 3 differ only in repository type and key, so recent search, feed and
                // self info each keep a separate timestamp in milliseconds.
                repository.fetchedTimePreferences.fetchedTimeResource
                        .put("FETCHED_TIME_KEY_RECENT_SEARCH", new FetchedTime(System.currentTimeMillis()));
                break;
            }
            case 2: {
                SelfUserFeedRepository repository = (SelfUserFeedRepository) target;
                repository.fetchedTimePreferencesController.fetchedTimeResource
                        .put("FETCHED_TIME_KEY_FEED", new FetchedTime(System.currentTimeMillis()));
                break;
            }
            case 3: {
                SelfInfoRepository repository = (SelfInfoRepository) target;
                repository.fetchedTimePreferences.fetchedTimeResource
                        .put("FETCHED_TIME_KEY_SELF_INFO", new FetchedTime(System.currentTimeMillis()));
                break;
            }
            case 4: {
                AddNewSecretViewModel viewModel = (AddNewSecretViewModel) target;
                // Cases 4 to 6 each set their own view model's completed value to TRUE.
                viewModel.completed.setValue(Boolean.TRUE);
                break;
            }
            case 5: {
                AddNewNotifyStoryRenravioDialogViewModel viewModel = (AddNewNotifyStoryRenravioDialogViewModel) target;
                viewModel.completed.setValue(Boolean.TRUE);
                break;
            }
            // Only kind 6, from the SettingsViewModel constructor, reaches this default. Kind is
            // set only by the constructors, so no other value can occur.
            default: {
                SettingsViewModel viewModel = (SettingsViewModel) target;
                viewModel.completed.setValue(Boolean.TRUE);
                break;
            }
        }
    }
}
